/*
 * Drives the Swing program the way a user would, for the other tests. iniciar restores the product
 * list and registration, launches the program once per JVM, and starts a daemon thread. That
 * thread closes each JOptionPane and records its message in avisos. Clicks and component lookups
 * run on the event dispatch thread through naEDT. esperar polls a condition there until it holds
 * or 30 seconds pass. procurar walks the component tree depth-first and is used both to find
 * buttons by text and screens by title label.
 */
package principal;

import classes.Registro;

import ferramentas.Arquivo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Ajuda dos testes: inicia o programa como o usuário, clica, espera as telas e fecha os avisos (guardando o texto). */
public final class Tela {

    /**
     * The list is synchronized because the watcher thread adds to it while test threads read and
     * clear it.
     */
    public static final List<String> avisos = Collections.synchronizedList(new ArrayList<>());

    static void iniciar() throws Exception {
        Path pasta = Path.of(System.getProperty("pastaProjeto", "."));
        // The product list comes from the folder in the pastaProjeto property, defaulting to the
        // working directory, and replaces the local copy.
        Files.copy(pasta.resolve("ListaProdutos.txt"), Path.of("ListaProdutos.txt"), StandardCopyOption.REPLACE_EXISTING);
        Registro produtor = new Registro();
        produtor.setTipoUsuario(2);
        new Arquivo().gravarRegistro(produtor);
        // The program is launched only when no frame exists yet; later tests reuse the same window
        // and watcher.
        if (ControlePrincipal.frame == null) {
            ControlePrincipal.main(new String[0]);
            vigiar();
            esperar(() -> botao("Nova Instalação") != null);
        }
        // Deleting the saved configuration makes each test start with no previous installation.
        Files.deleteIfExists(Path.of("Configuracao.dat"));
        iniciarSemApagar();
    }

    /** Volta à tela inicial, mantendo a instalação salva e o registro gravado. */
    static void iniciarSemApagar() throws Exception {
        naEDT(() -> new ControlePrincipal().voltarATelaInicial(ControlePrincipal.bt_home, ControlePrincipal.bt_produto,
                ControlePrincipal.bt_unfinal, ControlePrincipal.bt_aquecedor, ControlePrincipal.bt_cuba, ControlePrincipal.bt_conjuntos,
                ControlePrincipal.bt_medicao, ControlePrincipal.bt_unvacuo, ControlePrincipal.bt_conforto, ControlePrincipal.bt_fim));
        avisos.clear();
    }

    private static Thread vigia;

    /** Fecha cada aviso (JOptionPane) que aparecer, guardando a mensagem em 'avisos'. */
    public static synchronized void vigiar() {
        // The synchronized method with this null check starts at most one watcher thread.
        if (vigia != null) return;
        vigia = new Thread(Tela::fecharAvisos);
        // As a daemon thread, the endless watcher does not keep the JVM alive once the tests
        // finish.
        vigia.setDaemon(true);
        vigia.start();
    }

    private static void fecharAvisos() {
        while (true) {
            for (Window w : Window.getWindows()) {
                // Only showing dialogs that contain a JOptionPane are treated as notices; disposal
                // is posted to the event dispatch thread.
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane painel = procurar((JDialog) w, JOptionPane.class, c -> true);
                    if (painel != null) {
                        avisos.add(String.valueOf(painel.getMessage()));
                        SwingUtilities.invokeLater(w::dispose);
                    }
                }
            }
            // The loop polls every 50 ms and ends only when interrupted.
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
        }
    }

    public static void naEDT(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    public static void esperar(Supplier<Boolean> condicao) throws Exception {
        // The condition runs on the event dispatch thread and is retried every 50 ms; if it still
        // fails after 30 s, the AssertionError lists the notices collected so far.
        long fim = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < fim) {
            // A one-element array carries the result out of the lambda.
            final boolean[] ok = new boolean[1];
            naEDT(() -> ok[0] = condicao.get());
            if (ok[0]) return;
            Thread.sleep(50);
        }
        throw new AssertionError("a tela esperada não apareceu; avisos: " + avisos);
    }

    /** Clica no botão (pelo texto) e espera a tela cujo título começa com 'titulo'. */
    static void clicar(String texto, String titulo) throws Exception {
        clicar(texto);
        // The wait ends only when a label in the content panel starts with the title and no
        // "Atualizando..." dialog is showing.
        esperar(() -> procurar(ControlePrincipal.painelConteudo, JLabel.class,
                l -> l.getText() != null && l.getText().startsWith(titulo)) != null && !carregando());
    }

    static void clicar(String texto) throws Exception {
        esperar(() -> botao(texto) != null);
        // The button is looked up again on the event dispatch thread, in case it changed since the
        // wait.
        naEDT(() -> botao(texto).doClick());
    }

    static void clicar(AbstractButton b) throws Exception {
        naEDT(b::doClick);
    }

    private static boolean carregando() {
        for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing() && "Atualizando...".equals(((JDialog) w).getTitle())) return true;
        return false;
    }

    static AbstractButton botao(String texto) {
        // Only showing buttons match, and their text is trimmed; a null text becomes "null" and
        // does not match a normal label.
        return procurar(ControlePrincipal.frame, AbstractButton.class, b -> b.isShowing() && texto.equals(String.valueOf(b.getText()).trim()));
    }

    /** A instância do passo na tela: o ouvinte do botão Avançar (ou Voltar, no último). */
    static <T> T passo(Class<T> tipo) {
        // Avançar is preferred; the last step has only Voltar, so its listener is used instead.
        AbstractButton b = botao("Avançar") != null ? botao("Avançar") : botao("Voltar");
        for (Object l : b.getActionListeners()) if (tipo.isInstance(l)) return tipo.cast(l);
        throw new AssertionError("passo " + tipo.getSimpleName() + " não está na tela");
    }

    /**
     * The search is pre-order, depth-first and returns the first match; a null root returns null.
     */
    static <T extends Component> T procurar(Container raiz, Class<T> tipo, java.util.function.Predicate<T> filtro) {
        if (raiz == null) return null;
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c) && filtro.test(tipo.cast(c))) return tipo.cast(c);
            if (c instanceof Container) {
                T achado = procurar((Container) c, tipo, filtro);
                if (achado != null) return achado;
            }
        }
        return null;
    }
}

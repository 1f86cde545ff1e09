package principal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.Window;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A atualização como o usuário a roda, contra um servidor HTTP deste computador (stubs/hosts). */
class AtualizacaoTest {

    HttpServer servidor;

    @BeforeEach
    void limpar() throws Exception {
        for (String nome : new String[]{"jars", "CONFIGMAX.jar", "Dependencias.txt", "x.jar"})
            FileUtils.deleteQuietly(new File(nome));
    }

    @AfterEach
    void parar() {
        if (servidor != null) servidor.stop(0);
    }

    void servir(Map<String, String> arquivos) throws Exception {
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        servidor.createContext("/sysmax10/", troca -> {
            String corpo = arquivos.get(troca.getRequestURI().getPath().substring("/sysmax10/".length()));
            troca.sendResponseHeaders(corpo == null ? 404 : 200, corpo == null ? -1 : corpo.length());
            if (corpo != null) troca.getResponseBody().write(corpo.getBytes());
            troca.close();
        });
        servidor.start();
    }

    /** Roda a atualização e devolve a mensagem do aviso que ela mostra ao terminar. */
    String atualizar() throws Exception {
        SwingUtilities.invokeAndWait(() -> new ControlePrincipal().atualizarSoftware());
        long fim = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < fim) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (java.awt.Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            SwingUtilities.invokeAndWait(w::dispose);
                            return String.valueOf(((JOptionPane) c).getMessage());
                        }
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("a atualização não terminou");
    }

    @Test
    void baixaAsDependenciasEOConfigurador() throws Exception {
        servir(Map.of("Dependencias.txt", "a.jar\nb.jar\n", "a.jar", "AAA", "b.jar", "BBB", "CONFIGMAX.jar", "CFG"));
        assertTrue(atualizar().startsWith("Seu software foi atualizado com sucesso"));
        assertArrayEquals("AAA".getBytes(), Files.readAllBytes(Path.of("jars/a.jar")));
        assertArrayEquals("BBB".getBytes(), Files.readAllBytes(Path.of("jars/b.jar")));
        assertArrayEquals("CFG".getBytes(), Files.readAllBytes(Path.of("CONFIGMAX.jar")));
        assertFalse(new File("Dependencias.txt").exists());
    }

    @Test
    void dependenciaForaDeJarsNaoEGravada() throws Exception {
        servir(Map.of("Dependencias.txt", "../x.jar\n", "../x.jar", "XXX", "x.jar", "XXX", "CONFIGMAX.jar", "CFG"));
        assertTrue(atualizar().startsWith("Erro ao baixar a versão atualizada do software"));
        assertFalse(new File("x.jar").exists());
        assertFalse(new File("../x.jar").exists());
        assertFalse(new File("CONFIGMAX.jar").exists());
    }

    @Test
    void servidorForaDoArTerminaEmErroSemGravarNada() throws Exception {
        assertTrue(atualizar().startsWith("Erro ao baixar a versão atualizada do software"));
        assertFalse(new File("jars").exists());
        assertFalse(new File("CONFIGMAX.jar").exists());
        assertFalse(new File("Dependencias.txt").exists());
    }
}

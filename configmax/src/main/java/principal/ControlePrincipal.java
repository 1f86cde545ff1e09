/*
 * Starts the configurator and holds the state that every step screen shares, in static fields.
 * montarJanela loads or creates the user registration, builds the maximised window with its row of
 * step buttons, and shows the home screen. From there, each home button prepares the step counts
 * and opens step 1, or opens the registration editor. voltarATelaInicial clears the content panels
 * and the installation state, so any screen can return to the start. Two nested InputVerifiers
 * check masked CPF and CNPJ fields.
 */
package principal;

import classes.Produto;
import classes.Registro;

import ferramentas.Arquivo;
import ferramentas.ValidaCNPJ;
import ferramentas.ValidaCPF;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.text.JTextComponent;

import net.miginfocom.swing.MigLayout;

import org.jvnet.substance.skin.SubstanceModerateLookAndFeel;

/**
 * Início do configurador: a janela, a barra de passos, a tela inicial e o estado que todos os
 * passos compartilham (campos estáticos). Cada passo e a tela de registro estendem esta classe e
 * criam uma instância nova por tela.
 */
public class ControlePrincipal {

    //ESTADO DA INSTALACAO EM MONTAGEM, COMPARTILHADO POR TODOS OS PASSOS
    public static List<Produto> produtosSelecionados = new ArrayList<>();
    /**
     * Saved and restored by Arquivo, and reset to 0 on the home screen.
     */
    public static int quantConjuntos;
    /**
     * abriuConfiguracaoAnterior is set only after a saved installation loads, and it is not saved.
     * All three flags are reset on the home screen.
     */
    public static boolean soAutomacao, isTauraSelected, abriuConfiguracaoAnterior;
    /**
     * Item counts for each step, saved and restored by Arquivo. voltarATelaInicial leaves them as
     * they are; the home-screen buttons set them before step 1 opens.
     */
    public static int quantItensPasso1, quantItensPasso2, quantItensPasso3, quantItensPasso4,
                      quantItensPasso5, quantItensPasso6, quantItensPasso7;

    //REGISTRO DO USUARIO E LISTA DE PRECOS
    public static Registro registro;
    /**
     * A copy of registro.getLucro(), refreshed whenever the home screen rereads the registration
     * file.
     */
    public static int porcentLucro;
    /**
     * Relative path, resolved against the working directory.
     */
    public static String arquivoListaProdutos = "ListaProdutos.txt";

    //JANELA
    public static JFrame frame;
    public static JPanel painelConteudoMestre, painelConteudo;
    /**
     * The screen size, set once in montarJanela. The home title uses largura - 50 as its width.
     */
    public static int largura, altura;
    /**
     * Brazilian number format: 1234.5 is shown as "1.234,5".
     */
    public static NumberFormat nfNormal = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
    public static JLabel carregando = new JLabel();
    public static JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao,
                          bt_unvacuo, bt_conforto, bt_fim;

    //DE CADA TELA
    List<Produto> produtosPassoAtual;
    /**
     * Per-screen fields; each screen makes its own instance, so these are not shared the way the
     * static fields are.
     */
    JDialog dialogCarregando;
    JProgressBar progressBar;

    public ControlePrincipal() {
    }

    /**
     * Decorated frames are requested before any frame exists. The look and feel and the window are
     * then built on the event thread. If the look and feel fails, only its trace is printed and
     * the default stays.
     */
    public static void main(String[] args) {

        JFrame.setDefaultLookAndFeelDecorated(true);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    UIManager.setLookAndFeel(new SubstanceModerateLookAndFeel());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                new ControlePrincipal().montarJanela();
            }
        });
    }

    //CARREGA O REGISTRO (NO PRIMEIRO USO GRAVA UM REGISTRO DE PRODUTOR EM BRANCO) E MONTA A JANELA
    private void montarJanela() {
        // On first use, or when the file cannot be read, a blank producer registration is written.
        // If that write fails, the result is ignored and the in-memory blank is used. A blank
        // margin of 0 leaves list prices unchanged.
        registro = new Arquivo().buscarRegistro();
        if (registro == null) {
            registro = new Registro();
            registro.setTipoUsuario(2);
            new Arquivo().gravarRegistro(registro);
        }
        porcentLucro = registro.getLucro();

        largura = Toolkit.getDefaultToolkit().getScreenSize().width;
        altura = Toolkit.getDefaultToolkit().getScreenSize().height;

        bt_home = new JButton("Início");
        bt_produto = new JButton("Produto");
        bt_unfinal = new JButton("Unidade Final");
        bt_aquecedor = new JButton("Aquecedor");
        bt_cuba = new JButton("Limpeza");
        bt_medicao = new JButton("Medição");
        bt_conjuntos = new JButton("Conjuntos");
        bt_unvacuo = new JButton("Unidade de Vácuo");
        bt_conforto = new JButton("Conforto");
        bt_fim = new JButton("Finalizar");
        JPanel barraPassos = new JPanel(new MigLayout());
        // The bar order on screen has Medição before Conjuntos, while the parameter lists
        // elsewhere pass bt_conjuntos before bt_medicao.
        for (JButton bt : new JButton[]{bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_medicao,
                                        bt_conjuntos, bt_unvacuo, bt_conforto, bt_fim}) {
            bt.setFont(new Font("", Font.BOLD, 13));
            barraPassos.add(bt, "growx");
        }

        painelConteudoMestre = new JPanel(new MigLayout());
        painelConteudo = new JPanel(new MigLayout());

        frame = new JFrame("CONFIGMAX");
        frame.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
        frame.setLayout(new MigLayout());
        frame.add(barraPassos, "align center,wrap");
        frame.add(painelConteudoMestre, "align center,wrap");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The explicit size is what the frame returns to if it is un-maximised.
        frame.setSize(largura, altura);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);

        // The static buttons are passed in, so subclass screens can call the same method with the
        // same buttons.
        voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
    }

    /**
     * Limpa a tela e o estado da instalação, relê o registro (a tela de registro grava no arquivo)
     * e mostra a tela inicial.
     */
    public void voltarATelaInicial(JButton bt_home, JButton bt_produto, JButton bt_unfinal, JButton bt_aquecedor, JButton bt_cuba,
                                   JButton bt_conjuntos, JButton bt_medicao, JButton bt_unvacuo, JButton bt_conforto, JButton bt_fim) {
        painelConteudoMestre.removeAll();
        // updateUI reinstalls the panel's look-and-feel delegate, which also revalidates and
        // repaints it, so the removed screen disappears.
        painelConteudoMestre.updateUI();
        painelConteudo.removeAll();
        painelConteudo.updateUI();

        // A new list is assigned rather than the old one cleared, so a list already handed out
        // keeps its items.
        produtosSelecionados = new ArrayList<>();
        quantConjuntos = 0;
        soAutomacao = false;
        isTauraSelected = false;
        abriuConfiguracaoAnterior = false;
        // The registration editor writes to the file, so the file is reread here. If the read
        // fails, the registration already in memory is kept.
        Registro registroGravado = new Arquivo().buscarRegistro();
        if (registroGravado != null) {
            registro = registroGravado;
            porcentLucro = registro.getLucro();
        }

        //SO O BOTAO HOME FICA ATIVO
        for (JButton bt : new JButton[]{bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao,
                                        bt_unvacuo, bt_conforto, bt_fim}) {
            bt.setEnabled(false);
            // Disabled steps are shaded with translucent black (alpha 100 of 255).
            bt.setBackground(new Color(0, 0, 0, 100));
        }
        bt_home.setEnabled(true);
        // A null background restores the look-and-feel default.
        bt_home.setBackground(null);

        montarTelaInicial();
    }

    private void montarTelaInicial() {
        JLabel lbtitulo = new JLabel("CONFIGMAX:  NOVA CONFIGURAÇÃO", JLabel.CENTER);
        lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
        lbtitulo.setBackground(new Color(46, 90, 117));
        lbtitulo.setOpaque(true);
        lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.BLACK));
        lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

        final JButton btNovaInstalacao = botaoTelaInicial("  Nova Instalação  ", "/imagens/iconeAvancar.png");
        final JButton btSomenteAutomacao = botaoTelaInicial("  Somente Automação  ", "/imagens/iconePularConfig.png");
        final JButton btInstalacaoAnterior = botaoTelaInicial("  Instalação Anterior  ", "/imagens/iconeVisualizar.png");
        final JButton btEditarRegistro = botaoTelaInicial("  Editar Registro  ", "/imagens/iconeCadastrar.png");

        ActionListener acoes = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // One listener serves all four buttons and branches on the event source. Editing
                // the registration returns early, so step 1 is not opened.
                if (e.getSource() == btEditarRegistro) {
                    new EditaRegistro().editarRegistro();
                    return;
                }
                if (e.getSource() == btNovaInstalacao) {
                    //OS PASSOS 1, 2, 4 E 5 SAO DEFINIDOS NO PASSO 1, CONFORME A UNIDADE FINAL
                    quantItensPasso3 = 1;
                    quantItensPasso6 = 12;
                    quantItensPasso7 = 12;
                }
                if (e.getSource() == btSomenteAutomacao) {
                    //SOMENTE AUTOMACAO: PASSOS 1, 2, 5 E 6
                    soAutomacao = true;
                    quantItensPasso1 = 0;
                    quantItensPasso2 = 9;
                    quantItensPasso3 = 0;
                    quantItensPasso4 = 0;
                    quantItensPasso5 = 6;
                    quantItensPasso6 = 7;
                    quantItensPasso7 = 0;
                }
                if (e.getSource() == btInstalacaoAnterior) {
                    //ABRE A INSTALACAO SALVA: OS PASSOS MOSTRAM AS ESCOLHAS SALVAS, SEM ALTERACAO
                    try {
                        // A false result means no file exists: the user is warned and step 1 is
                        // not opened. A thrown error is shown instead, and the static fields may
                        // already hold partly loaded values.
                        if (!new Arquivo().lerConfiguracao()) {
                            JOptionPane.showMessageDialog(null, "Nenhuma instalação anterior foi salva!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(null, "Erro ao abrir a instalação anterior; " + ex.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    // Set only after a full, successful load.
                    abriuConfiguracaoAnterior = true;
                }
                //AS TRES FORMAS DE INSTALACAO COMECAM PELO PASSO 1
                new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao,
                        bt_unvacuo, bt_conforto, bt_fim).configurarPasso1Produto();
            }
        };
        // The buttons are created anew on each visit to the home screen, so repeated visits never
        // stack listeners on the same button.
        btNovaInstalacao.addActionListener(acoes);
        btSomenteAutomacao.addActionListener(acoes);
        btInstalacaoAnterior.addActionListener(acoes);
        btEditarRegistro.addActionListener(acoes);

        painelConteudo.add(lbtitulo, "align center,gaptop 10,gapbottom 40,wrap");
        painelConteudo.add(btNovaInstalacao, "align center,gapbottom 15,wrap");
        painelConteudo.add(btSomenteAutomacao, "align center,gapbottom 15,wrap");
        painelConteudo.add(btInstalacaoAnterior, "align center,gapbottom 15,wrap");
        painelConteudo.add(btEditarRegistro, "align center,wrap");
        painelConteudoMestre.add(painelConteudo, "align center,wrap");
        // Refreshed after adding, so the new home screen is laid out and painted at once.
        painelConteudo.updateUI();
        painelConteudoMestre.updateUI();
    }

    private JButton botaoTelaInicial(String texto, String icone) {
        // getResource returns null for a missing image, and building the icon from null fails.
        JButton bt = new JButton(texto, new ImageIcon(getClass().getResource(icone)));
        bt.setFont(new Font("", Font.BOLD, 18));
        bt.setPreferredSize(new Dimension(320, 50));
        return bt;
    }

    //TESTA A CONEXAO COM O SERVIDOR
    public boolean testarConexaoInternet() {
        try {
            // True only for a 200 response. Any exception, such as a refused connection, gives
            // false.
            HttpURLConnection httpConn = (HttpURLConnection) new URL("http://lumetra.example/sysmax10/configmax").openConnection();
            return httpConn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        }
    }

    //VALIDACAO DOS CAMPOS COM MASCARA: UM CAMPO EM BRANCO PASSA
    public static class ValidarCPF extends InputVerifier {
        @Override
        public boolean verify(JComponent input) {
            // Requires a text component. A field with no digits passes, so an empty mask such as
            // "___.___.___-__" is accepted. Otherwise ValidaCPF checks the check digits, and it
            // rejects repeated-digit values such as 111.111.111-11.
            String texto = ((JTextComponent) input).getText();
            return texto.replaceAll("\\D", "").isEmpty() || new ValidaCPF().validarCPF(texto);
        }
    }

    public static class ValidarCNPJ extends InputVerifier {
        @Override
        public boolean verify(JComponent input) {
            // Same rule for CNPJ: a field with no digits passes, and any other text must have 14
            // digits that are not all equal and valid check digits.
            String texto = ((JTextComponent) input).getText();
            return texto.replaceAll("\\D", "").isEmpty() || new ValidaCNPJ().validarCNPJ(texto);
        }
    }
}

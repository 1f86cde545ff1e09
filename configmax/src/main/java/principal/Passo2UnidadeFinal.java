package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Step 2 screen for the final unit. frame, progressBar, carregando, dialogCarregando and
 * produtosPassoAtual are fields inherited from ControlePrincipal.
 *
 * Fills the inherited produtosPassoAtual with the items offered for the unit. Its contents depend
 * on isTauraSelected, soAutomacao, isLinhaBaixa and quantConjuntos.
 *
 * Each option group has its own panel, image label and, where a quantity
 * applies, spinners. The Taura, standard-line and low-line layouts share some of these fields, and
 * the restore below reads the same list in a different order for each.
 */
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener {

    //*************SwingWorker para tela de carregamento
    class ListaProdutosAtuais extends SwingWorker<Void, Void> {

        /**
         * Loads the products of this step while the loading dialog stays open. Nothing is
         * published, so the progress bar cannot show partial progress.
         */
        @Override
        public Void doInBackground() {
            Thread t1 = new Thread();
            t1.start();
            //Carrega lista de produtos do Arquivo
            formarListaProdutosPassoAtual();
            // Runs off the event thread. The list must be formed first, because this call fills
            // produtosPassoAtual using porcentLucro and the UF of registro.
            new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf());
            return null;
        }

        /**
         * Runs on the event thread after doInBackground returns, even if it threw. The dialog is
         * then closed and the screen built from whatever produtosPassoAtual holds at that point.
         */
        @Override
        public void done() {
            //Fecha a janela de "Carregando..."
            dialogCarregando.dispose();

            //Monta a tela do passo 2
            montarTelaPasso2();
        }
    }

    //Labels
    //passo 2
    JLabel lbtitulo;
    JLabel lbTituloAerador;
    JLabel lbTituloFiltro;
    JLabel lbTituloBalao;
    JLabel lbTituloEspacamento;
    JLabel lbTituloTubulacaoInoxLeite;
    JLabel lbTituloTubulacaoInoxAgua;
    JLabel lbTituloTubulacaoPVC;
    JLabel lbTituloLavador;
    JLabel lbTituloDemaisComponentes;
    JLabel lbTituloContencao;
    JLabel lbTituloKitSuporte;
    JLabel lbTituloComponentesPadrao;

    //Aerador
    //PASSO 2 DA UNIDADEFINAL
    JRadioButton rbAeradorSim;
    JRadioButton rbAeradorNao;
    ButtonGroup groupRBAerador;
    JLabel lbImagemAerador;
    JPanel pnAerador;

    //Filtro
    JRadioButton rbFiltroSim;
    JRadioButton rbFiltroNao;
    ButtonGroup groupRBFiltro;
    JLabel lbImagemFiltro;
    JPanel pnFiltro;

    //Balão
    JRadioButton rbBalaoInox;
    JRadioButton rbBalaoAcrilico;
    ButtonGroup groupRBBalao;
    JLabel lbImagemBalao;
    JPanel pnBalao;

    //Espaçamento
    JPanel pnEspacamento;

    //Tubulação Inox Leite
    JRadioButton rbTubulacaoInoxLeiteSim;
    JRadioButton rbTubulacaoInoxLeiteNao;
    ButtonGroup groupRBTubulacaoInoxLeite;
    JLabel lbQuantTubulacaoInoxLeite50mm;
    JSpinner spQuantTubulacaoInoxLeite50mm;
    JLabel lbImagemTubulacaoInoxLeite;
    JPanel pnTubulacaoInoxLeite;

    //Tubulação Inox Água
    JRadioButton rbTubulacaoInoxAguaSim;
    JRadioButton rbTubulacaoInoxAguaNao;
    ButtonGroup groupRBTubulacaoInoxAgua;
    JLabel lbQuantTubulacaoInoxAgua38mm;
    JSpinner spQuantTubulacaoInoxAgua38mm;
    JLabel lbImagemTubulacaoInoxAgua;
    JPanel pnTubulacaoInoxAgua;

    //Tubulação PVC
    JRadioButton rbTubulacaoPVCSim;
    JRadioButton rbTubulacaoPVCNao;
    ButtonGroup groupRBTubulacaoPVC;
    JLabel lbQuantTubulacaoPVC;
    JSpinner spQuantTubulacaoPVC;
    JLabel lbImagemTubulacaoPVC;
    JPanel pnTubulacaoPVC;

    //Lavador
    /**
     * Pé-de-galinha and vela are sub-choices of "Sim". They are disabled when the saved washer
     * entry is null.
     */
    JRadioButton rbLavadorSim;
    JRadioButton rbLavadorNao;
    ButtonGroup groupRBLavador;
    JRadioButton rbLavadorPeDeGalinha;
    JRadioButton rbLavadorVela;
    ButtonGroup groupRBLavadorTipo;
    JLabel lbImagemLavador;
    JPanel pnLavador;

    //Demais Componentes
    JCheckBox checkEntradasLeite;
    JCheckBox checkTomadaInox;

    //Contenção
    /**
     * Each containment type has its own wells spinner, and only the spinner of the restored type
     * is left enabled. The two spacing radios are set from the product name.
     */
    JRadioButton rbContencaoSim;
    JRadioButton rbContencaoNao;
    JRadioButton rbContencaoNormal;
    JRadioButton rbContencaoEspecial;
    JRadioButton rbContencaoAutoSustentavel;
    JRadioButton rbContencaoEspac115;
    JRadioButton rbContencaoEspac080;
    ButtonGroup groupRBContencaoSimNao;
    ButtonGroup groupRBContencao;
    ButtonGroup groupRBEspacContencao;
    JSpinner spQuantContencaoNormal;
    JSpinner spQuantContencaoEspecial;
    JSpinner spQuantContencaoAutoSustentavel;
    JCheckBox checkFechamentoVContencao;
    JCheckBox checkEscadaFosso2Degraus;
    JCheckBox checkEscadaFosso3Degraus;
    JLabel lbImagemContencao;
    JPanel pnContencao;
    JLabel lbImagemEntradasLeite;
    JLabel lbImagemTomadaInox;
    JPanel pnDemaisComponentes;

    //Kit de Suporte
    /**
     * Clamp sizes share one image label, so its removal depends on all the clamp boxes together.
     */
    JCheckBox checkSuporteUniversal;
    JCheckBox checkAbracadeiraInjetada38mm;
    JCheckBox checkAbracadeiraInjetada50mm;
    JCheckBox checkAbracadeiraInjetada60mm;
    JCheckBox checkAbracadeiraInjetada75mm;
    JCheckBox checkMangueiraSanfonadaMeia;
    JCheckBox checkMangueiraSanfonadaUma;
    //suportes da tubulação
    JLabel lbImagemSuporteUniversal;
    JLabel lbImagemAbracadeiraInjetada;
    JLabel lbImagemMangueiraSanfonadaUma;
    JLabel lbImagemMangueiraSanfonadaMeia;
    JSpinner spQuantSuporteUniversal;
    JSpinner spQuantAbracadeiraInjetada38mm;
    JSpinner spQuantAbracadeiraInjetada50mm;
    JSpinner spQuantAbracadeiraInjetada60mm;
    JSpinner spQuantAbracadeiraInjetada75mm;
    JSpinner spQuantMangueiraSanfonadaUma;
    JPanel pnKitsSuporte;
    JPanel pnImagensKitsSuporte;
    JLabel lbComandoSimples;
    JLabel lbMotorAberto;
    JLabel lbImagemComandoSimples;
    JLabel lbImagemMotorAberto;

    //Componentes Padrão
    //COMPONENTES DA LINHA PADRÃO
    JPanel pnComponentesPadrao;
    JLabel lbTituloFiltroLinha;
    JLabel lbTituloEntradasLeiteInox180;
    JLabel lbTituloEntradaAguaInoxReta;

    //Fluxo Normal de Linhas
    /**
     * Balloon sizes for the lines. During restore, a 60-litre balloon later preselects the 50mm
     * water tube and the 75mm PVC tube.
     */
    JRadioButton rbBalaoInox45lt;
    JRadioButton rbBalaoInox60lt;
    JRadioButton rbBalaoAcrilico45lt;
    JRadioButton rbBalaoAcrilico60lt;
    //RadioButtons e JSpinner para Tubulação de Inox Leite
    /**
     * The rbNao buttons keep the chosen diameter when the tube itself is set to "Não". This lets a
     * saved entry with quantity zero still restore its size.
     */
    JRadioButton rbTubulacaoInoxLeite50mm;
    JRadioButton rbTubulacaoInoxLeite75mm;
    JRadioButton rbNaoTubulacaoInoxLeite50mm;
    JRadioButton rbNaoTubulacaoInoxLeite75mm;
    ButtonGroup groupRBTubulacaoInoxLeitemm;
    ButtonGroup groupRBNaoTubulacaoInoxLeite;
    JLabel lbQuantTubulacaoInoxLeite75mm;
    JSpinner spQuantTubulacaoInoxLeite75mm;
    JLabel lbNaoTubulacaoInoxLeite;
    //RadioButtons e JSpinner para Filtro de Linha
    //COMPONENTES DA LINHA BAIXA
    JRadioButton rbFiltroLinhaSim;
    JRadioButton rbFiltroLinhaNao;
    JRadioButton rbTubulacaoFiltroLinha63mm;
    JRadioButton rbTubulacaoFiltroLinha75mm;
    ButtonGroup groupRBFiltroLinha;
    ButtonGroup groupRBFiltroLinhamm;
    JLabel lbQuantTubulacaoFiltroLinha63mm;
    JLabel lbQuantTubulacaoFiltroLinha75mm;
    JSpinner spQuantTubulacaoFiltroLinha63mm;
    JSpinner spQuantTubulacaoFiltroLinha75mm;
    JLabel lbImagemFiltroLinha;
    JPanel pnFiltroLinha;
    //RadioButtons e JSpinner para Tubulação de Inox Água
    JRadioButton rbTubulacaoInoxAgua38mm;
    JRadioButton rbTubulacaoInoxAgua50mm;
    JRadioButton rbNaoTubulacaoInoxAgua38mm;
    JRadioButton rbNaoTubulacaoInoxAgua50mm;
    ButtonGroup groupRBTubulacaoInoxAguamm;
    ButtonGroup groupRBNaoTubulacaoInoxAgua;
    JLabel lbQuantTubulacaoInoxAgua50mm;
    JSpinner spQuantTubulacaoInoxAgua50mm;
    JLabel lbNaoTubulacaoInoxAgua;
    //RadioButtons e JSpinner para Tubulação de PVC
    JRadioButton rbTubulacaoPVC50mm;
    JRadioButton rbTubulacaoPVC60mm;
    JRadioButton rbTubulacaoPVC75mm;
    JRadioButton rbNaoTubulacaoPVC50mm;
    JRadioButton rbNaoTubulacaoPVC60mm;
    JRadioButton rbNaoTubulacaoPVC75mm;
    ButtonGroup groupRBTubulacaoPVCmm;
    ButtonGroup groupRBNaoTubulacaoPVC;
    JLabel lbQuantTubulacaoPVC50mm;
    JLabel lbQuantTubulacaoPVC60mm;
    JLabel lbQuantTubulacaoPVC75mm;
    JSpinner spQuantTubulacaoPVC50mm;
    JSpinner spQuantTubulacaoPVC60mm;
    JSpinner spQuantTubulacaoPVC75mm;
    JLabel lbNaoTubulacaoPVC;
    //RadioButtons para Entradas de Leite Inox Junto ao 180
    JRadioButton rbEntradasLeiteInox180Sim;
    JRadioButton rbEntradasLeiteInox180Nao;
    ButtonGroup groupRBEntradaLeiteInox180;
    JRadioButton rbEntradasLeiteInox18050mm;
    JRadioButton rbEntradasLeiteInox18075mm;
    ButtonGroup groupRBEntradasLeiteInox180mm;
    JLabel lbImagemEntradasLeiteInox180;
    JPanel pnEntradasLeiteInox180;
    //RadioButtons para Entrada de Água Inox Tipo Reta
    JRadioButton rbEntradasAguaInoxRetaSim;
    JRadioButton rbEntradasAguaInoxRetaNao;
    ButtonGroup groupRBEntradasAguaInoxReta;
    JRadioButton rbEntradasAguaInoxReta38mm;
    JRadioButton rbEntradasAguaInoxReta50mm;
    ButtonGroup groupRBEntradasAguaInoxRetamm;
    JLabel lbImagemEntradasAguaInoxReta;
    JPanel pnEntradasAguaInoxReta;

    JPanel painelPaineis;

    JScrollPane scrollConteudo;

    JButton btVoltar;
    JButton btAvancar;
    JButton btProdutosJaAdicionados;

    JButton bt_home;
    JButton bt_produto;
    JButton bt_unfinal;
    JButton bt_aquecedor;
    JButton bt_cuba;
    JButton bt_conjuntos;
    JButton bt_medicao;
    JButton bt_unvacuo;
    JButton bt_conforto;
    JButton bt_fim;

    //JFrame que conterá a lista de produtos já adicionados
    //mostrar os produtos que já foram adicionados
    JFrame frameProdutosJaAdicionados;
    JButton btFecharProdutosJaAdicionados;

    /**
     * Set only inside formarListaProdutosPassoAtual: reset on each call, then true when the second
     * selected product has code "LB".
     */
    boolean isLinhaBaixa = false;

    /**
     * Only keeps the top navigation buttons. No screen is built until configurarPasso2UnidadeFinal
     * is called.
     */
    public Passo2UnidadeFinal(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux,
            JButton bt_aquecedorAux, JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux,
            JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux) {

        //Códigos para definição da navegação na linha superior
        bt_home = bt_homeAux;
        bt_produto = bt_produtoAux;
        bt_unfinal = bt_unfinalAux;
        bt_aquecedor = bt_aquecedorAux;
        bt_cuba = bt_cubaAux;
        bt_conjuntos = bt_conjuntosAux;
        bt_medicao = bt_medicaoAux;
        bt_unvacuo = bt_unvacuoAux;
        bt_conforto = bt_confortoAux;
        bt_fim = bt_fimAux;
    }

    /**
     * Opens the loading dialog and starts loading in the background, then returns before the
     * products are read. The step 2 screen is built later, in done(). It creates Swing components,
     * so it belongs on the event thread.
     */
    public void configurarPasso2UnidadeFinal() {

        //########---- Instrução que faz a lista de produtos atuais ser carregada na memória ----##############
        //Cria um progressbar
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(260, 16));
        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");

        dialogCarregando = new JDialog(frame, "Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
        dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar, "align center,wrap");
        dialogCarregando.setSize(280, 120);
        // Centers the 280x120 dialog by subtracting half its size from the screen center. On a
        // 1920x1080 screen that gives x = 960 - 140 = 820 and y = 540 - 60 = 480.
        dialogCarregando.setLocation(((Toolkit.getDefaultToolkit().getScreenSize().width / 2) - 140), ((Toolkit.getDefaultToolkit().getScreenSize().height / 2) - 60));
        // The user cannot close the loading dialog; it disappears only when done() disposes it.
        dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialogCarregando.setResizable(false);
        // The dialog is built non-modal, so this call returns at once and the worker below gets
        // started. A modal dialog would block here before the worker exists, and only done()
        // closes it.
        dialogCarregando.setVisible(true);

        //Inicia o carregamento dos produtos em segundo plano
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new ListaProdutosAtuais().execute();
            }
        });
    }

    //Método auxiliar que forma e devolve a lista de produtosPassoAtual
    public List<Produto> lerProdutosPassoAtual() {
        formarListaProdutosPassoAtual();
        return produtosPassoAtual;
    }

    /**
     * Rebuilds produtosPassoAtual for this step. Branch-specific items come first, then common
     * ones, then a branch-specific tail. It reads isTauraSelected, soAutomacao, quantConjuntos and
     * produtosSelecionados, which must already be set. Exceptions do not propagate: they are
     * caught, printed and reported in a dialog.
     */
    private void formarListaProdutosPassoAtual() {
        try {
            // The list is rebuilt from scratch on every call, so entries from an earlier call, and
            // any changes made to them, are dropped.
            produtosPassoAtual = null;
            produtosPassoAtual = new ArrayList<Produto>();
            isLinhaBaixa = false;
            // One list instance is passed as the composition of every Contenção entry: the Normal
            // and Especial ones in either branch and the Auto-Sustentável ones further down.
            // Whichever branch runs fills it, so those later entries rely on that branch having
            // added its three items.
            List<Produto> listaComposicaoContencao = new ArrayList<Produto>();
            // Taura and the other kind of setup get separate item sets. Both branches add their
            // own Normal and Especial contenções, which share listaComposicaoContencao.
            if (isTauraSelected) {
                List<Produto> listaComposicaoFiltro = new ArrayList<Produto>();
                // Among the Taura items, only the filtro carries a composition, and that
                // composition is this single Filtro Canalizada entry.
                listaComposicaoFiltro.add(new Produto("000222-4", "Filtro Canalizada 500x70 (TNT)", "Filtro Canalizada 500x70 (TNT)", 0, 1f, "UN", null, ""));
//TAURA
                produtosPassoAtual.add(new Produto("003083-0", "Aerador", "Aerador Completo (Inox/Acrílico)", 0, 1f, "UN", null, "aerador.png"));
                produtosPassoAtual.add(new Produto("127784-7", "Filtro", "Filtro em Aço Inox Unidade Final c/ Dreno", 0, 1f, "UN", listaComposicaoFiltro, "filtro.png"));
                produtosPassoAtual.add(new Produto("ESP_128936-5", "Balão do Leite Inox", "Balão do Leite Inox 45Lts", 0, 1f, "UN", null, "balao-do-leite-inox.png"));
                produtosPassoAtual.add(new Produto("ESP_004696-5", "Balão do Leite Acrílico", "Balão do Leite Acrílico 45Lts", 0, 1f, "UN", null, "balao-do-leite-acrilico.png"));
                List<Produto> listaComposicaoTuboInox38mm = new ArrayList<Produto>();
                listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm", "Tampão de Borracha 40MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM", "Curva de Borracha 38/38MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM", "Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("131715-6", "Registro Borracha Borb 38mm", "Registro Borracha Borb 38mm (linha de água canaliz)", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("000472-3", "União Inox 38MM p/ Tubulação", "União Inox 38MM p/ Tubulação", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 1f, "Mt", listaComposicaoTuboInox38mm, "tubo-inox-38mm.png"));
                List<Produto> listaComposicaoTuboInox50mm = new ArrayList<Produto>();
                listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50MM p/ Tubulação 2''", 0, 2f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1f, "Mt", listaComposicaoTuboInox50mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboPVC = new ArrayList<Produto>();
                listaComposicaoTuboPVC.add(new Produto("130358-9", "Tampão PVC 50mm", "Tampão PVC 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC.add(new Produto("130360-0", "Curva PVC 50mm", "Curva PVC 50MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC.add(new Produto("130364-3", "Tee PVC Soldável 50mm", "Tee PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC.add(new Produto("130368-6", "Luva PVC Soldável 50mm", "Luva PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130356-2", "Tubo PVC 50mm", "Tubo PVC 50mm", 0, 1f, "Mt", listaComposicaoTuboPVC, "tubo-pvc.png"));
                // One more than quantConjuntos: quantConjuntos = 4 gives 5. The matching entradas
                // and tomadas in the other branch follow the same rule.
                produtosPassoAtual.add(new Produto("002485-6", "Entradas de Leite Inox 180° 50mm", "Tomada Inox de Leite (180°)", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("002486-4", "Tomada de água Inox Reta 38mm", "Tomada Inox de Água", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));
                List<Produto> listaComposicaoLavadorPeDeGalinha = new ArrayList<Produto>();
                // Two of these per Lavador pé de galinha: quantConjuntos = 4 gives 8, against the
                // 4 lavadores in the entry below.
                listaComposicaoLavadorPeDeGalinha.add(new Produto("001615-2", "Abraçadeira 14MM (16-27MM)", "Abraçadeira 14MM (16-27MM)", 0, 2 * quantConjuntos, "UN", null, ""));
                produtosPassoAtual.add(new Produto("000408-1", "Lavador pé de galinha montado", "Lavador pé de galinha montado", 0, quantConjuntos, "UN", listaComposicaoLavadorPeDeGalinha, "lavador-pe-de-galinha.png"));
                produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal", "Suporte Universal c/ 50cm de Tubo Galvanizado 1/2", 0, 1f, "UN", null, "suporte-universal.png"));
                produtosPassoAtual.add(new Produto("129013-4", "Abraçadeira Injetada p/ Tubulação 38MM", "Abraçadeira Injetada p/ Tubulação 38MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129016-9", "Abraçadeira Injetada p/ Tubulação 50MM", "Abraçadeira Injetada p/ Tubulação 50MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                // The 60MM and 75MM abraçadeiras start at 0, unlike the 38MM and 50MM ones at 1.
                // The other branch uses the same split.
                produtosPassoAtual.add(new Produto("129014-2", "Abraçadeira Injetada p/ Tubulação 60MM", "Abraçadeira Injetada p/ Tubulação 60MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129015-0", "Abraçadeira Injetada p/ Tubulação 75MM", "Abraçadeira Injetada p/ Tubulação 75MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));

                produtosPassoAtual.add(new Produto("004208-0", "Comando Simples", "Caixa de Comando Canalizada Taura", 0, 1f, "UN", null, "caixa-de-comando-canalizada-taura.png"));
                produtosPassoAtual.add(new Produto("005040-7", "Motor Aberto", "Motor 1/2CV Mono-220/127 Aberto Eixo Inox", 0, 1f, "UN", null, "motor-aberto.png"));
                produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));
                produtosPassoAtual.add(new Produto("000162-7", "Mangueira Sanfonada 1''", "Mangueira Sanfonada 1''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));

                listaComposicaoContencao.add(new Produto("002943-2", "Fechamento em V", "Fechamento em V", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003210-7", "Escada de Fosso com 2 Degraus", "Escada de Fosso com 2 Degraus", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003218-2", "Escada de Fosso com 3 Degraus", "Escada de Fosso com 3 Degraus", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128050-3", "Contenção 2x2 Normal", "Contenção 2x2 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002334-5", "Contenção 2x3 Normal", "Contenção 2x3 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003488-6", "Contenção 2x4 Normal", "Contenção 2x4 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003398-7", "Contenção 2x5 Normal", "Contenção 2x5 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002177-6", "Contenção 2x6 Normal", "Contenção 2x6 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004523-3", "Contenção 2x7 Normal", "Contenção 2x7 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003038-4", "Contenção 2x8 Normal", "Contenção 2x8 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("129387-7", "Contenção 2x9 Normal", "Contenção 2x9 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("127565-8", "Contenção 2x10 Normal", "Contenção 2x10 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130153-5", "Contenção 2x11 Normal", "Contenção 2x11 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130154-3", "Contenção 2x12 Normal", "Contenção 2x12 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("001348-0", "Contenção 2x2 Especial", "Contenção 2x2 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004511-0", "Contenção 2x3 Especial", "Contenção 2x3 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004304-4", "Contenção 2x4 Especial", "Contenção 2x4 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004371-0", "Contenção 2x5 Especial", "Contenção 2x5 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("005199-3", "Contenção 2x6 Especial", "Contenção 2x6 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130149-7", "Contenção 2x7 Especial", "Contenção 2x7 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004373-7", "Contenção 2x8 Especial", "Contenção 2x8 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130150-0", "Contenção 2x9 Especial", "Contenção 2x9 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003557-2", "Contenção 2x10 Especial", "Contenção 2x10 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130151-9", "Contenção 2x11 Especial", "Contenção 2x11 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130152-7", "Contenção 2x12 Especial", "Contenção 2x12 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
//FIM TAURA
            } else {
                // The !soAutomacao test must stay first. It short-circuits, so get(1) is not read
                // in automation-only mode. Otherwise produtosSelecionados needs at least two
                // entries, or get(1) throws and the catch aborts the whole list. This check must
                // also run before every composition below that reads isLinhaBaixa.
                if (!soAutomacao && produtosSelecionados.get(1).getCodigo().equals("LB")) {
                    isLinhaBaixa = true;
                }
//CANALIZADA
                produtosPassoAtual.add(new Produto("004208-0", "Comando Simples", "Caixa de Comando Canalizada Taura", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003512-2", "Comando Completo", "Caixa de Comando Canalizada Plus Completa", 0, 1f, "UN", null, ""));
                // Shared by both 45Lts balões; the 65Lts ones get no composition. Its União Inox
                // 75mm starts at 0.
                List<Produto> listaComposicaoBalao45 = new ArrayList<Produto>();
                listaComposicaoBalao45.add(new Produto("ESP_128140-2", "União Inox 75mm", "União Inox 75MM p/ Tubulação Completa", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("ESP_128936-5", "Balão do Leite Inox 45Lts", "", 0, 1f, "UN", listaComposicaoBalao45, "balao-do-leite-inox.png"));
                produtosPassoAtual.add(new Produto("ESP_128937-3", "Balão do Leite Inox 65Lts", "", 0, 1f, "UN", null, "balao-do-leite-inox.png"));
                produtosPassoAtual.add(new Produto("ESP_004696-5", "Balão do Leite Acrílico 45Lts", "", 0, 1f, "UN", listaComposicaoBalao45, "balao-do-leite-acrilico.png"));
                produtosPassoAtual.add(new Produto("ESP_128938-1", "Balão do Leite Acrílico 65Lts", "", 0, 1f, "UN", null, "balao-do-leite-acrilico.png"));
                List<Produto> listaComposicaoTuboInox38mm = new ArrayList<Produto>();
                // Linha baixa doubles this tampão to 2. The other items of this tubo keep the same
                // quantities either way.
                if (isLinhaBaixa) {
                    listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm", "Tampão de Borracha 40MM", 0, 2f, "UN", null, ""));
                } else {
                    listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm", "Tampão de Borracha 40MM", 0, 1f, "UN", null, ""));
                }
                listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM", "Curva de Borracha 38/38MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM", "Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("131715-6", "Registro Borracha Borb 38mm", "Registro Borracha Borb 38mm (linha de água canaliz)", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("000472-3", "União Inox 38MM p/ Tubulação", "União Inox 38MM p/ Tubulação", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 1f, "Mt", listaComposicaoTuboInox38mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboInox50mm = new ArrayList<Produto>();
                // The 50mm tampão follows the same doubling in linha baixa.
                if (isLinhaBaixa) {
                    listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 2f, "UN", null, ""));
                } else {
                    listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 1f, "UN", null, ""));
                }
                listaComposicaoTuboInox50mm.add(new Produto("000018-3", "Curva de Borracha 50/50MM", "Curva de Borracha 50/50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("001613-6", "Abraçadeira 51MM (51-70MM) p/curva 50MM", "Abraçadeira 51MM (51-70MM) p/curva 50MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("129504-7", "Adaptador Nylon 50MM", "Adaptador Nylon 50MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("002619-0", "Registro Metal Zincado 50MM", "Registro Metal Zincado 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("129505-5", "Ponteira p/ Registro Metal 50MM", "Ponteira p/ Registro Metal 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("000473-1", "União Inox 50MM p/ Tubulação 2''", "União Inox 50MM p/ Tubulação 2''", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1f, "Mt", listaComposicaoTuboInox50mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboInox63mm = new ArrayList<Produto>();
                listaComposicaoTuboInox63mm.add(new Produto("ESP_128939-0", "Tampão de Borracha 63,5mm", "Tampão Nylon final de linha 63mm", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox63mm.add(new Produto("ESP_004881-0", "União Inox 60mm", "União Inox 60MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128813-0", "Tubo Inox 63,5mm", "Tubo Inox 63,5mm", 0, 1f, "Mt", listaComposicaoTuboInox63mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboInox75mm = new ArrayList<Produto>();
                listaComposicaoTuboInox75mm.add(new Produto("ESP_000224-0", "Tampão de Borracha 75mm", "Tampão Nylon final de linha 75mm", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox75mm.add(new Produto("ESP_128140-2", "União Inox 75mm", "União Inox 75MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128799-0", "Tubo Inox 75mm", "Tubo Inox 75mm", 0, 1f, "Mt", listaComposicaoTuboInox75mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboPVC50mm = new ArrayList<Produto>();
                listaComposicaoTuboPVC50mm.add(new Produto("130358-9", "Tampão PVC 50mm", "Caps PVC 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC50mm.add(new Produto("130360-0", "Curva PVC 50mm", "Curva PVC 50MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC50mm.add(new Produto("130364-3", "Tee PVC Soldável 50mm", "Tee PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC50mm.add(new Produto("130368-6", "Luva PVC Soldável 50mm", "Luva PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130356-2", "Tubo PVC 50mm", "Tubo PVC 50mm", 0, 1f, "Mt", listaComposicaoTuboPVC50mm, "tubo-pvc.png"));
                List<Produto> listaComposicaoTuboPVC60mm = new ArrayList<Produto>();
                listaComposicaoTuboPVC60mm.add(new Produto("001324-2", "Tampão PVC 60mm", "Caps PVC 60MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC60mm.add(new Produto("003607-2", "Curva PVC 60mm", "Curva PVC 60MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC60mm.add(new Produto("001519-9", "Tee PVC Soldável 60mm", "Tee PVC Soldável 60MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC60mm.add(new Produto("002540-2", "Luva PVC Soldável 60mm", "Luva PVC Soldável 60MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("004253-6", "Tubo PVC 60mm", "Tubo PVC 60mm", 0, 1f, "Mt", listaComposicaoTuboPVC60mm, "tubo-pvc.png"));
                List<Produto> listaComposicaoTuboPVC75mm = new ArrayList<Produto>();
                listaComposicaoTuboPVC75mm.add(new Produto("130359-7", "Tampão PVC 75mm", "Caps PVC 75MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC75mm.add(new Produto("130361-9", "Curva PVC 75mm", "Curva PVC 75MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC75mm.add(new Produto("130365-1", "Tee PVC Soldável 75mm", "Tee PVC Soldável 75MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC75mm.add(new Produto("130369-4", "Luva PVC Soldável 75mm", "Luva PVC Soldável 75MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 1f, "Mt", listaComposicaoTuboPVC75mm, "tubo-pvc.png"));
                produtosPassoAtual.add(new Produto("002485-6", "Entradas de Leite Inox 180° 50mm", "Tomada Inox de Leite (180º) 50mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("128942-0", "Entradas de Leite Inox 180° 63,5mm", "Tomada Inox de Leite (180º) 63mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("128943-8", "Entradas de Leite Inox 180° 75mm", "Tomada Inox de Leite (180º) 75mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("002486-4", "Tomada de água Inox Reta 38mm", "Tomada Inox de água Reta 38mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));
                produtosPassoAtual.add(new Produto("128944-6", "Tomada de água Inox Reta 50mm", "Tomada Inox de água Reta 50mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));
                List<Produto> listaComposicaoLavadorPeDeGalinha = new ArrayList<Produto>();
                listaComposicaoLavadorPeDeGalinha.add(new Produto("001615-2", "Abraçadeira 14MM (16-27MM)", "Abraçadeira 14MM (16-27MM)", 0, 2 * quantConjuntos, "UN", null, ""));
                produtosPassoAtual.add(new Produto("000408-1", "Lavador pé de galinha montado", "Lavador pé de galinha montado", 0, quantConjuntos, "UN", listaComposicaoLavadorPeDeGalinha, ""));
                produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal", "Suporte Universal c/ 25cm de Tubo Galvanizado 1/2", 0, 1f, "UN", null, "suporte-universal.png"));
                produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal", "Suporte Universal c/ 25cm de Tubo Galvanizado 1/2", 0, 1f, "UN", null, "suporte-universal.png"));
                produtosPassoAtual.add(new Produto("129013-4", "Abraçadeira Injetada p/ Tubulação 38MM", "Abraçadeira Injetada p/ Tubulação 38MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129016-9", "Abraçadeira Injetada p/ Tubulação 50MM", "Abraçadeira Injetada p/ Tubulação 50MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129014-2", "Abraçadeira Injetada p/ Tubulação 60MM", "Abraçadeira Injetada p/ Tubulação 60MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129015-0", "Abraçadeira Injetada p/ Tubulação 75MM", "Abraçadeira Injetada p/ Tubulação 75MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));

                // These have no unit, no composition and no image. "LB" must match the code
                // compared against produtosSelecionados.get(1) above; changing one without the
                // other stops isLinhaBaixa from being set.
                produtosPassoAtual.add(new Produto("LM", "Linha Média", "Linha Média", 0, 1f, "", null, ""));
                produtosPassoAtual.add(new Produto("LB", "Linha Baixa", "Linha Baixa", 0, 1f, "", null, ""));
                List<Produto> listaComposicaoTuboInox50mmLeite = new ArrayList<Produto>();
                listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50MM p/ Tubulação 2''", 0, 1f, "UN", null, ""));
                // This is a second entry with code 003517-3, beside the one above, with only
                // tampão and união in its composition. The code alone does not identify an entry
                // in this list.
                produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1f, "Mt", listaComposicaoTuboInox50mmLeite, "tubo-inox.png"));
                // Linha baixa sets 2 Mt of the 1 1/2'' mangueira instead of 1. The 1'' mangueira
                // stays at 1 either way.
                if (isLinhaBaixa) {
                    produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''", 0, 2f, "Mt", null, "mangueira-sanfonada.png"));
                } else {
                    produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));
                }
                produtosPassoAtual.add(new Produto("000162-7", "Mangueira Sanfonada 1''", "Mangueira Sanfonada 1''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));

                listaComposicaoContencao.add(new Produto("002943-2", "Fechamento em V", "Fechamento em V", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003210-7", "Escada de Fosso com 2 Degraus", "Escada de Fosso com 2 Degraus", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003218-2", "Escada de Fosso com 3 Degraus", "Escada de Fosso com 3 Degraus", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128050-3", "Contenção 2x2 Normal", "Contenção 2x2 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002334-5", "Contenção 2x3 Normal", "Contenção 2x3 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003488-6", "Contenção 2x4 Normal", "Contenção 2x4 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003398-7", "Contenção 2x5 Normal", "Contenção 2x5 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002177-6", "Contenção 2x6 Normal", "Contenção 2x6 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004523-3", "Contenção 2x7 Normal", "Contenção 2x7 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003038-4", "Contenção 2x8 Normal", "Contenção 2x8 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("129387-7", "Contenção 2x9 Normal", "Contenção 2x9 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("127565-8", "Contenção 2x10 Normal", "Contenção 2x10 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130153-5", "Contenção 2x11 Normal", "Contenção 2x11 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130154-3", "Contenção 2x12 Normal", "Contenção 2x12 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("001348-0", "Contenção 2x2 Especial", "Contenção 2x2 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004511-0", "Contenção 2x3 Especial", "Contenção 2x3 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004304-4", "Contenção 2x4 Especial", "Contenção 2x4 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004371-0", "Contenção 2x5 Especial", "Contenção 2x5 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("005199-3", "Contenção 2x6 Especial", "Contenção 2x6 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130149-7", "Contenção 2x7 Especial", "Contenção 2x7 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004373-7", "Contenção 2x8 Especial", "Contenção 2x8 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130150-0", "Contenção 2x9 Especial", "Contenção 2x9 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003557-2", "Contenção 2x10 Especial", "Contenção 2x10 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130151-9", "Contenção 2x11 Especial", "Contenção 2x11 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130152-7", "Contenção 2x12 Especial", "Contenção 2x12 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
//FIM CANALIZADA
            }

//TODOS
            produtosPassoAtual.add(new Produto("130483-6", "Válvula da Retrolavagem Canalizada/Transferidor", "Válvula da Retrolavagem Canalizada/Transferidor", 0, 0f, "UN", null, ""));
            List<Produto> listaComposicaoValvula = new ArrayList<Produto>();
            listaComposicaoValvula.add(new Produto("ESP_001374-9", "Colar Tomada 50mm X 1/2''", "Colar Tomada 50mm X 1/2''", 0, 0f, "UN", null, ""));
            listaComposicaoValvula.add(new Produto("ESP_127900-9", "Colar Tomada 60mm X 1/2''", "Colar Tomada 60mm X 1/2''", 0, 0f, "UN", null, ""));
            listaComposicaoValvula.add(new Produto("ESP_127460-0", "Colar Tomada 75mm X 1/2''", "Colar Tomada 75mm X 1/2''", 0, 0f, "UN", null, ""));
            listaComposicaoValvula.add(new Produto("002660-3", "Nípel de 1/2''", "Nípel de 1/2''", 0, 1f, "UN", null, ""));
            // The válvula's composition holds one colar for each tube size (50, 60 and 75mm) at 0,
            // plus one nípel at 1.
            produtosPassoAtual.add(new Produto("ESP_003673-0", "Válvula Lábios Grandes", "Válvula Lábios Grandes", 0, 0f, "UN", listaComposicaoValvula, ""));
            produtosPassoAtual.add(new Produto("128443-6", "Gancho Inox p/ Mangueira do Leite Can/Resfr", "Gancho Inox p/ Mangueira do Leite Can/Resfr", 0, 0f, "UN", null, ""));

            // The non-Taura tail adds the filtro de linha, the 2'' mangueira, the lavador com vela
            // and, outside automation-only, the Unidade Final PLUS entries. The Taura tail in the
            // else adds only the lavador and the Auto-Sustentável contenções.
            if (!isTauraSelected) {
                List<Produto> listaComposicaoFiltroLinha = new ArrayList<Produto>();
                listaComposicaoFiltroLinha.add(new Produto("004253-6", "Tubo PVC 60mm", "Tubo PVC 60mm", 0, 0f, "Mt", null, ""));
                listaComposicaoFiltroLinha.add(new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 0f, "Mt", null, ""));
                listaComposicaoFiltroLinha.add(new Produto("130359-7", "Caps PVC 75mm", "Caps PVC 75mm", 0, 2f, "UN", null, ""));
                listaComposicaoFiltroLinha.add(new Produto("130369-4", "Luva Sold Irriga LF 75mm", "Luva Sold Irriga LF 75mm", 0, 1f, "UN", null, ""));
                // Defaults to 2. Inside, both PVC tubes start at 0 Mt while two caps and one luva
                // are set.
                produtosPassoAtual.add(new Produto("130208-6", "Filtro de Linha", "Filtro de Linha", 0, 2f, "UN", listaComposicaoFiltroLinha, ""));

                // Same 2-versus-1 rule as the 1 1/2'' mangueira above.
                if (isLinhaBaixa) {
                    produtosPassoAtual.add(new Produto("001070-7", "Mangueira Sanfonada 2''", "Mangueira Sanfonada 2''", 0, 2f, "Mt", null, ""));
                } else {
                    produtosPassoAtual.add(new Produto("001070-7", "Mangueira Sanfonada 2''", "Mangueira Sanfonada 2''", 0, 1f, "Mt", null, ""));
                }

                List<Produto> listaComposicaoLavadorVela = new ArrayList<Produto>();
                // In linha baixa the per-set items get quantConjuntos + 3 + 3 (quantConjuntos = 4
                // gives 10). The fixed items are doubled: 10 MT of vácuo, 12 of each abraçadeira,
                // 6 curvas, 6 MT of tubo and 2 uniões. The injetadas 38mm and 50mm also become
                // quantConjuntos + 6 instead of a fixed 3.
                if (isLinhaBaixa) {
                    listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½", "Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000159-7", "Mangueira de vácuo", "Mangueira de vácuo", 0, 10f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 12f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 6f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 2f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 12f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 6f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 2f, "UN", null, ""));
                } else {
                    // Otherwise the per-set items get quantConjuntos + 3 (quantConjuntos = 4 gives
                    // 7). The fixed items are half the linha baixa amounts, and the injetadas stay
                    // at a fixed 3.
                    listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½", "Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000159-7", "Mangueira de vácuo", "Mangueira de vácuo", 0, 5f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 3f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 1f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 3f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 1f, "UN", null, ""));
                }
                // Added for every non-Taura setup with quantity quantConjuntos; only its
                // composition changes with isLinhaBaixa.
                produtosPassoAtual.add(new Produto("130514-0", "Lavador com Vela Linha Baixa", "Lavador com Vela Linha Baixa", 0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));

                // These reuse listaComposicaoContencao as filled in whichever branch ran above.
                produtosPassoAtual.add(new Produto("131144-1", "Contenção 2x4 Auto-Sustentável", "Contenção 2x4 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131145-0", "Contenção 2x5 Auto-Sustentável", "Contenção 2x5 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131078-0", "Contenção 2x6 Auto-Sustentável", "Contenção 2x6 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131146-8", "Contenção 2x7 Auto-Sustentável", "Contenção 2x7 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131147-6", "Contenção 2x8 Auto-Sustentável", "Contenção 2x8 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131077-1", "Contenção 2x10 Auto-Sustentável", "Contenção 2x10 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131148-4", "Contenção 2x11 Auto-Sustentável", "Contenção 2x11 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131076-3", "Contenção 2x12 Auto-Sustentável", "Contenção 2x12 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131149-2", "Contenção 2x16 Auto-Sustentável", "Contenção 2x16 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                // This entry has a non-numeric code and no composition, unlike the catalogue
                // contenções above.
                produtosPassoAtual.add(new Produto("CONTEXIST", "Contenção já existente", "Contenção já existente", 0, 1f, "UN", null, "contencao.png"));

                // Only reached for non-Taura setups that are not automation-only.
                // produtosSelecionados.get(0) must have a composition of at least eight entries; a
                // shorter one throws IndexOutOfBoundsException, which the catch below turns into
                // the error dialog after part of the list has been built.
                if (!soAutomacao) {
                    if (!abriuConfiguracaoAnterior) { //numa instalação aberta, os filtros salvos ficam como estão
                    produtosSelecionados.get(0).getComposicao().get(6).setQuantSolicitada(1f);
                    produtosSelecionados.get(0).getComposicao().get(7).setQuantSolicitada(0f);
                    }
                    // The two edits above run before any of the eight PLUS entries is built from
                    // getComposicao() of that same selected product, so entry 6 is at 1 and entry
                    // 7 at 0 when each of them is created.
                    produtosPassoAtual.add(new Produto("002674-3", "Unidade Final PLUS Acrilico 45lts - 50MM", "Máquina de Ordenhar Plus Acrilico 45lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131238-3", "Unidade Final PLUS Acrilico 45lts - 75MM", "Máquina de Ordenhar Plus Acrilico 45lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("130554-9", "Unidade Final PLUS Acrilico 60lts - 50MM", "Máquina de Ordenhar Plus Acrilico 60lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("130119-5", "Unidade Final PLUS Acrilico 60lts - 75MM", "Máquina de Ordenhar Plus Acrilico 60lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131236-7", "Unidade Final PLUS Inox 45lts - 50MM", "Máquina de Ordenhar Plus Inox 45lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131237-5", "Unidade Final PLUS Inox 45lts - 75MM", "Máquina de Ordenhar Plus Inox 45lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131239-1", "Unidade Final PLUS Inox 60lts - 50MM", "Máquina de Ordenhar Plus Inox 60lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131240-5", "Unidade Final PLUS Inox 60lts - 75MM", "Máquina de Ordenhar Plus Inox 60lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                }
            } else {
//TAURA
                List<Produto> listaComposicaoLavadorVela = new ArrayList<Produto>();
                // The Taura lavador uses the non-linha-baixa amounts for the 38mm items and has no
                // 50mm items. isLinhaBaixa is not consulted on this path.
                listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½", "Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 6f, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("000159-7", "Mangueira de vácuo", "Mangueira de vácuo", 0, 5f, "MT", null, ""));
                listaComposicaoLavadorVela.add(new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, 3f, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm", 0, 3f, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 3f, "MT", null, ""));
                listaComposicaoLavadorVela.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130514-0", "Lavador com Vela Linha Baixa", "Lavador com Vela Linha Baixa", 0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));

                produtosPassoAtual.add(new Produto("131144-1", "Contenção 2x4 Auto-Sustentável", "Contenção 2x4 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131145-0", "Contenção 2x5 Auto-Sustentável", "Contenção 2x5 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131078-0", "Contenção 2x6 Auto-Sustentável", "Contenção 2x6 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131146-8", "Contenção 2x7 Auto-Sustentável", "Contenção 2x7 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131147-6", "Contenção 2x8 Auto-Sustentável", "Contenção 2x8 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131077-1", "Contenção 2x10 Auto-Sustentável", "Contenção 2x10 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131148-4", "Contenção 2x11 Auto-Sustentável", "Contenção 2x11 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131076-3", "Contenção 2x12 Auto-Sustentável", "Contenção 2x12 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131149-2", "Contenção 2x16 Auto-Sustentável", "Contenção 2x16 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("CONTEXIST", "Contenção já existente", "Contenção já existente", 0, 1f, "UN", null, "contencao.png"));
            }
//FIM TODOS
        } catch (Exception e) {
            // Any failure while building lands here, such as an index error on
            // produtosSelecionados or its composition. The trace is printed first, on the current
            // thread, so it is kept even if the dialog below never appears.
            e.printStackTrace();
            // The dialog, the reset and the dispose run later on the Swing event thread. Until
            // that Runnable runs, produtosPassoAtual still holds the partially built list.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // e is effectively final, which is what lets the anonymous Runnable read it.
                    // getMessage() may return null, in which case the text shows "null".
                    JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                    // After this runs, readers of produtosPassoAtual see null rather than an empty
                    // or partial list.
                    produtosPassoAtual = null;
                    // dialogCarregando is disposed unconditionally, so it has to be set whenever
                    // this method can fail.
                    dialogCarregando.dispose();
                }
            });
        }
    }

    /**
     * Rebuilds the whole step 2 screen on every call. It starts from quantConjuntos and the flags
     * isTauraSelected, isLinhaBaixa and soAutomacao. It fills every control with its defaults,
     * sets up the header buttons and, when applicable, restores a saved configuration at the end.
     * Every radio, checkbox and button registers this object as its listener, so one
     * actionPerformed handles them all.
     */
    private void montarTelaPasso2() {

        try {

                // Both containers are emptied first because each call rebuilds the whole step. The
                // fields below are reassigned, so components from an earlier build are dropped.
                painelConteudoMestre.removeAll();
                painelConteudoMestre.updateUI();
                painelConteudo.removeAll();
                painelConteudo.updateUI();
                // When produtosPassoAtual is null this step is not built. quantConjuntos is reset,
                // step 1 is configured with the same header buttons, and the method returns before
                // any component is created.
                if (produtosPassoAtual == null) {
                    quantConjuntos = 0;
                    Passo1Produto passo1Produto = new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
                    passo1Produto.configurarPasso1Produto();
                    return;
                }

                //LABELS
                //passo 2
                lbtitulo = new JLabel("Passo 2/8:  UNIDADE FINAL", JLabel.CENTER);
                lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
                lbtitulo.setBackground(new Color(46, 90, 117));
                lbtitulo.setOpaque(true);
                lbtitulo.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED, Color.gray, Color.black));
                lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

                //criando listas
                List<String> quant;
                quant = new ArrayList<String>();

                //Tamanho mt
                for (int i=6;i<=100;i+=6) {

                    quant.add(i+"");
                }

                // Each model keeps its own current value, so spinners built from the same list do
                // not move together.
                final SpinnerListModel modelInox50 = new SpinnerListModel(quant);

                final SpinnerListModel modelFiltro75 = new SpinnerListModel(quant);

                final SpinnerListModel modelInox75 = new SpinnerListModel(quant);
                final SpinnerListModel modelInoxAgua38 = new SpinnerListModel(quant);
                final SpinnerListModel modelInoxAgua50 = new SpinnerListModel(quant);
                final SpinnerListModel modelFiltro63 = new SpinnerListModel(quant);

                //Tamanho mt pvc
                final SpinnerListModel modelPVC = new SpinnerListModel(quant);
                final SpinnerListModel modelPVC50 = new SpinnerListModel(quant);
                final SpinnerListModel modelPVC60 = new SpinnerListModel(quant);
                final SpinnerListModel modelPVC75 = new SpinnerListModel(quant);

                //Kit Suportes
                List<String> quantKits = new ArrayList<String>();
                // Entries are 1 to 100. The support defaults of 2, 3 and 5 and the computed
                // Universal support count must stay within this range.
                for (int i = 1; i <= 100; i++) {

                    quantKits.add(i + "");
                }

                final SpinnerListModel modelSuportes = new SpinnerListModel(quantKits);
                final SpinnerListModel modelAbracadeira38mm = new SpinnerListModel(quantKits);
                final SpinnerListModel modelAbracadeira50mm = new SpinnerListModel(quantKits);
                final SpinnerListModel modelAbracadeira60mm = new SpinnerListModel(quantKits);
                final SpinnerListModel modelAbracadeira75mm = new SpinnerListModel(quantKits);

                // The Taura branch uses fixed diameters (milk 50 mm, water 38 mm, PVC 50 mm) and
                // adds the aerator, filter and standard components panels. The other branch offers
                // diameter choices and a line filter instead.
                if (isTauraSelected) {

                    //CONFIGURAR LABELS
                    lbTituloAerador = new JLabel("Aerador");
                    lbTituloAerador.setFont(new Font("", Font.BOLD, 14));

                    lbTituloFiltro = new JLabel("Filtro");
                    lbTituloFiltro.setFont(new Font("", Font.BOLD, 14));

                    lbTituloBalao = new JLabel("Balão do Leite");
                    lbTituloBalao.setFont(new Font("", Font.BOLD, 14));

                    lbTituloEspacamento = new JLabel("Espaçamento");
                    lbTituloEspacamento.setFont(new Font("", Font.BOLD, 14));

                    lbTituloTubulacaoInoxLeite = new JLabel("Tubulação Inox 50mm do Leite");
                    lbTituloTubulacaoInoxLeite.setFont(new Font("", Font.BOLD, 14));

                    lbTituloTubulacaoInoxAgua = new JLabel("Tubulação Inox 38mm da Água");
                    lbTituloTubulacaoInoxAgua.setFont(new Font("", Font.BOLD, 14));

                    lbTituloTubulacaoPVC = new JLabel("Tubulação PVC 50mm");
                    lbTituloTubulacaoPVC.setFont(new Font("", Font.BOLD, 14));

                    lbTituloLavador = new JLabel("Lavador");
                    lbTituloLavador.setFont(new Font("", Font.BOLD, 14));

                    lbTituloDemaisComponentes = new JLabel("Demais Componentes");
                    lbTituloDemaisComponentes.setFont(new Font("", Font.BOLD, 14));

                    lbTituloContencao = new JLabel("Contenção");
                    lbTituloContencao.setFont(new Font("", Font.BOLD, 14));

                    lbTituloKitSuporte = new JLabel("Kit Suporte de Tubulação");
                    lbTituloKitSuporte.setFont(new Font("", Font.BOLD, 14));

                    lbTituloComponentesPadrao = new JLabel("Componentes Padrão");
                    lbTituloComponentesPadrao.setFont(new Font("", Font.BOLD, 14));

                    //INSTANCIANDO RADIO e Spinners

                    rbAeradorNao = new JRadioButton("Não");
                    rbAeradorNao.setFont(new Font("", Font.PLAIN, 14));
                    rbAeradorNao.setSelected(false);
                    rbAeradorNao.addActionListener(this);

                    rbFiltroNao = new JRadioButton("Não");
                    rbFiltroNao.setFont(new Font("", Font.PLAIN, 14));
                    rbFiltroNao.setSelected(false);
                    rbFiltroNao.addActionListener(this);

                    rbTubulacaoInoxLeiteSim = new JRadioButton("Sim");
                    rbTubulacaoInoxLeiteSim.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxLeiteSim.setSelected(true);
                    rbTubulacaoInoxLeiteSim.addActionListener(this);

                    rbTubulacaoInoxLeiteNao = new JRadioButton("Não");
                    rbTubulacaoInoxLeiteNao.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxLeiteNao.setSelected(false);
                    rbTubulacaoInoxLeiteNao.addActionListener(this);

                    lbQuantTubulacaoInoxLeite50mm = new JLabel("Mt:");
                    lbQuantTubulacaoInoxLeite50mm.setFont(new Font("", Font.PLAIN, 14));

                    spQuantTubulacaoInoxLeite50mm = new JSpinner(modelInox50);
                    spQuantTubulacaoInoxLeite50mm.setPreferredSize(new Dimension(50, 7));
                    spQuantTubulacaoInoxLeite50mm.setEnabled(true);

                    rbTubulacaoInoxAguaSim = new JRadioButton("Sim");
                    rbTubulacaoInoxAguaSim.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxAguaSim.setSelected(true);
                    rbTubulacaoInoxAguaSim.addActionListener(this);

                    rbTubulacaoInoxAguaNao = new JRadioButton("Não");
                    rbTubulacaoInoxAguaNao.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxAguaNao.setSelected(false);
                    rbTubulacaoInoxAguaNao.addActionListener(this);

                    lbQuantTubulacaoInoxAgua38mm = new JLabel("Mt:");
                    lbQuantTubulacaoInoxAgua38mm.setFont(new Font("", Font.PLAIN, 14));

                    spQuantTubulacaoInoxAgua38mm = new JSpinner(modelInoxAgua38);
                    spQuantTubulacaoInoxAgua38mm.setPreferredSize(new Dimension(50, 7));

                    rbTubulacaoPVCNao = new JRadioButton("Não");
                    rbTubulacaoPVCNao.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoPVCNao.setSelected(false);
                    rbTubulacaoPVCNao.addActionListener(this);

                    lbQuantTubulacaoPVC = new JLabel("Mt:");
                    lbQuantTubulacaoPVC.setFont(new Font("", Font.PLAIN, 14));

                    spQuantTubulacaoPVC = new JSpinner(modelPVC);
                    spQuantTubulacaoPVC.setPreferredSize(new Dimension(50, 7));
                    spQuantTubulacaoPVC.setValue("12");

                    // Both checks run in order, so 11 or more sets end at 18 m and 6 to 10 sets at
                    // 12 m. Fewer than 6 sets keep the first list entry, 6 m. PVC has its own
                    // starting value of 12 m, set just above.
                    if (quantConjuntos >= 6) {

                        spQuantTubulacaoInoxLeite50mm.setValue("12");
                        spQuantTubulacaoInoxAgua38mm.setValue("12");
                    }

                    if (quantConjuntos >= 11) {

                        spQuantTubulacaoInoxLeite50mm.setValue("18");
                        spQuantTubulacaoInoxAgua38mm.setValue("18");
                        spQuantTubulacaoPVC.setValue("18");
                    }

                    rbLavadorNao = new JRadioButton("Não");
                    rbLavadorNao.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorNao.setSelected(false);
                    rbLavadorNao.addActionListener(this);

                    rbAeradorSim = new JRadioButton("Sim");
                    rbAeradorSim.setFont(new Font("", Font.PLAIN, 14));
                    rbAeradorSim.setSelected(true);
                    rbAeradorSim.addActionListener(this);

                    rbFiltroSim = new JRadioButton("Sim");
                    rbFiltroSim.setFont(new Font("", Font.PLAIN, 14));
                    rbFiltroSim.setSelected(true);
                    rbFiltroSim.addActionListener(this);

                    rbBalaoAcrilico = new JRadioButton("Acrílico 45Lts");
                    rbBalaoAcrilico.setFont(new Font("", Font.PLAIN, 14));
                    rbBalaoAcrilico.setSelected(true);
                    rbBalaoAcrilico.addActionListener(this);

                    rbBalaoInox = new JRadioButton("Inox 45Lts");
                    rbBalaoInox.setFont(new Font("", Font.PLAIN, 14));
                    rbBalaoInox.setSelected(false);
                    rbBalaoInox.addActionListener(this);

                    rbContencaoEspac115 = new JRadioButton("Ordenha Convencional 1,15 Mt");
                    rbContencaoEspac115.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoEspac115.setSelected(true);
                    rbContencaoEspac115.addActionListener(this);

                    rbContencaoEspac080 = new JRadioButton("Ordenha Por Trás 0,80 Mt");
                    rbContencaoEspac080.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoEspac080.addActionListener(this);

                    // Conventional milking at 1,15 m is preselected. The two buttons share a
                    // group, so exactly one spacing is chosen.
                    groupRBEspacContencao = new ButtonGroup();
                    groupRBEspacContencao.add(rbContencaoEspac115);
                    groupRBEspacContencao.add(rbContencaoEspac080);

                    rbTubulacaoPVCSim = new JRadioButton("Sim");
                    rbTubulacaoPVCSim.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoPVCSim.setSelected(true);
                    rbTubulacaoPVCSim.addActionListener(this);

                    rbLavadorSim = new JRadioButton("Sim");
                    rbLavadorSim.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorSim.setSelected(true);
                    rbLavadorSim.addActionListener(this);

                    rbLavadorPeDeGalinha = new JRadioButton("Pé de Galinha Montado ("+quantConjuntos+" UN)");
                    rbLavadorPeDeGalinha.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorPeDeGalinha.setSelected(true);
                    rbLavadorPeDeGalinha.addActionListener(this);

                    rbLavadorVela = new JRadioButton("Lavador Vela ("+quantConjuntos+" UN)");
                    rbLavadorVela.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorVela.addActionListener(this);

                    // The entry count is one more than the number of sets, so 6 sets show 7 UN.
                    // The washer options show exactly quantConjuntos units.
                    checkEntradasLeite = new JCheckBox("Entradas de Leite Inox 180° 50mm ("+(quantConjuntos+1)+" UN)");
                    checkEntradasLeite.setFont(new Font("", Font.PLAIN, 14));
                    checkEntradasLeite.setSelected(true);
                    checkEntradasLeite.addActionListener(this);

                    checkTomadaInox = new JCheckBox("Tomada de água Inox Reta 38mm ("+(quantConjuntos+1)+" UN)");
                    checkTomadaInox.setFont(new Font("", Font.PLAIN, 14));
                    checkTomadaInox.setSelected(true);
                    checkTomadaInox.addActionListener(this);

                    rbContencaoSim = new JRadioButton("Sim");
                    rbContencaoSim.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoSim.setSelected(true);
                    rbContencaoSim.addActionListener(this);

                    rbContencaoNao = new JRadioButton("Não");
                    rbContencaoNao.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoNao.addActionListener(this);

                    groupRBContencaoSimNao = new ButtonGroup();
                    groupRBContencaoSimNao.add(rbContencaoSim);
                    groupRBContencaoSimNao.add(rbContencaoNao);

                    groupRBContencao = new ButtonGroup();

                    rbContencaoNormal = new JRadioButton("Normal 2x");
                    rbContencaoNormal.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoNormal.setSelected(true);
                    rbContencaoNormal.addActionListener(this);
                    groupRBContencao.add(rbContencaoNormal);

                    rbContencaoEspecial = new JRadioButton("Especial 2x");
                    rbContencaoEspecial.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoEspecial.addActionListener(this);
                    groupRBContencao.add(rbContencaoEspecial);

                    rbContencaoAutoSustentavel = new JRadioButton("Auto-Sustentável 2x");
                    rbContencaoAutoSustentavel.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoAutoSustentavel.addActionListener(this);
                    groupRBContencao.add(rbContencaoAutoSustentavel);

                    List<String> quantContencaoNormal;
                    quantContencaoNormal = new ArrayList<String>();

                    List<String> quantContencaoEspecial;
                    quantContencaoEspecial = new ArrayList<String>();

                    List<String> quantContencaoAutoSustentavel;
                    quantContencaoAutoSustentavel = new ArrayList<String>();

                    int quantContencao = 0;
                    // Resulting lists: Normal is 2 to 8, 10 and 12. Especial is 2 to 6, 8, 10 and
                    // 12, with no 7. Auto-Sustentável is 4 to 8, 10, 11, 12 and 16. No list
                    // contains 9, and only Auto-Sustentável contains 11 or anything above 12.
                    for (int i = 2; i <= 16; i++) {

                        if (i != 9 && i != 11 && i <= 12) {

                            quantContencaoNormal.add(i + "");
                        }

                        if (i != 7 && i != 9 && i != 11 && i <= 12) {

                            quantContencaoEspecial.add(i + "");
                        }

                        if (i != 2 && i != 3 && i != 9 && i != 13 && i != 14 && i != 15) {

                            quantContencaoAutoSustentavel.add(i + "");
                        }
                    }

                    SpinnerListModel modelContencaoNormal = new SpinnerListModel(quantContencaoNormal);
                    SpinnerListModel modelContencaoEspecial = new SpinnerListModel(quantContencaoEspecial);
                    SpinnerListModel modelContencaoAutoSustentavel = new SpinnerListModel(quantContencaoAutoSustentavel);

                    spQuantContencaoNormal = new JSpinner(modelContencaoNormal);
                    spQuantContencaoNormal.setPreferredSize(new Dimension(50, 7));

                    spQuantContencaoEspecial = new JSpinner(modelContencaoEspecial);
                    spQuantContencaoEspecial.setPreferredSize(new Dimension(50, 7));

                    spQuantContencaoAutoSustentavel = new JSpinner(modelContencaoAutoSustentavel);
                    spQuantContencaoAutoSustentavel.setPreferredSize(new Dimension(50, 7));

                    // The contention defaults come from quantConjuntos, but each one must land on
                    // an entry of its own spinner list. SpinnerListModel.setValue throws
                    // IllegalArgumentException for a value the list does not contain, and that
                    // ends in the catch at the bottom with the screen half built. Resulting Normal
                    // / Especial / Auto-Sustentável values: 1 set gives 2 / 2 / 4, 7 gives 7 / 8 /
                    // 7, 9 gives 10 / 10 / 10, 11 gives 12 / 12 / 11, and 14 gives 12 / 12 / 16.
                    // The mapping assumes at least 1 set.
                    quantContencao = quantConjuntos;
                    int quantContencaoAux;

                    // 1 is below every list's minimum, and 9 is absent from all three lists, so
                    // both move up to the next valid size before any spinner is set.
                    if (quantContencao == 1) {

                        quantContencao = 2;
                    }

                    else if (quantContencao == 9) {

                        quantContencao = 10;
                    }

                    // Auto-Sustentável is computed from this copy, which is taken before the caps
                    // below. That lets it keep 11 and treat counts above 12 differently from 12.
                    quantContencaoAux = quantContencao;

                    // 11 is missing from the Normal and Especial lists; 12 is the next entry.
                    if (quantContencao == 11) {

                        quantContencao = 12;
                    }

                    // 12 is the last entry of the Normal and Especial lists.
                    if (quantContencao > 12) {

                        quantContencao = 12;
                    }

                    spQuantContencaoNormal.setValue(quantContencao+"");

                    // Especial has no 7, so it gets 8. The copy stays at 7, so Auto-Sustentável
                    // still gets 7.
                    if (quantContencao == 7) {

                        quantContencaoAux = 7;
                        quantContencao = 8;
                    }

                    spQuantContencaoEspecial.setValue(quantContencao+"");
                    // Normal is the preselected contention type, so only its spinner starts
                    // enabled. The other two only hold their defaults.
                    spQuantContencaoEspecial.setEnabled(false);

                    quantContencao = quantContencaoAux;

                    // The Auto-Sustentável list starts at 4, so 2 and 3 are raised to 4.
                    if (quantContencao < 4) {

                        quantContencao = 4;
                    }

                    // 13 to 15 are not in the Auto-Sustentável list, so anything above 12 goes
                    // straight to its last entry, 16.
                    if (quantContencao > 12) {

                        quantContencao = 16;
                    }
                    spQuantContencaoAutoSustentavel.setValue(quantContencao+"");
                    spQuantContencaoAutoSustentavel.setEnabled(false);

                    // The listeners are attached after the defaults are set, so filling in the
                    // defaults does not fire SpinnerListener.
                    spQuantContencaoNormal.addChangeListener(new SpinnerListener());
                    spQuantContencaoEspecial.addChangeListener(new SpinnerListener());
                    spQuantContencaoAutoSustentavel.addChangeListener(new SpinnerListener());

                    checkFechamentoVContencao = new JCheckBox("Fechamento em V");
                    checkFechamentoVContencao.setFont(new Font("", Font.PLAIN, 14));

                    checkEscadaFosso2Degraus = new JCheckBox("Escada de Fosso 2 Degraus");
                    checkEscadaFosso2Degraus.setFont(new Font("", Font.PLAIN, 14));

                    checkEscadaFosso3Degraus = new JCheckBox("Escada de Fosso 3 Degraus");
                    checkEscadaFosso3Degraus.setFont(new Font("", Font.PLAIN, 14));

                    checkSuporteUniversal = new JCheckBox("Suporte Universal - Quant:");
                    checkSuporteUniversal.setFont(new Font("", Font.PLAIN, 14));
                    checkSuporteUniversal.setSelected(true);
                    checkSuporteUniversal.addActionListener(this);

                    spQuantSuporteUniversal = new JSpinner(modelSuportes);
                    spQuantSuporteUniversal.setPreferredSize(new Dimension(50, 7));
                    spQuantSuporteUniversal.setValue(2+"");
                    // SpinnerListenerSuporte is attached after the initial value of 2. The support
                    // count recalculated after the layout is built does fire it.
                    spQuantSuporteUniversal.addChangeListener(new SpinnerListenerSuporte());

                    checkAbracadeiraInjetada38mm = new JCheckBox("Abraçadeira Injetada 38mm - Quant:");
                    checkAbracadeiraInjetada38mm.setFont(new Font("", Font.PLAIN, 14));
                    checkAbracadeiraInjetada38mm.setSelected(true);
                    checkAbracadeiraInjetada38mm.addActionListener(this);

                    spQuantAbracadeiraInjetada38mm = new JSpinner(modelAbracadeira38mm);
                    spQuantAbracadeiraInjetada38mm.setPreferredSize(new Dimension(50, 7));
                    // Default clamp counts are 3 for 38 mm and 5 for 50 mm, both checked.
                    spQuantAbracadeiraInjetada38mm.setValue(3 + "");

                    checkAbracadeiraInjetada50mm = new JCheckBox("Abraçadeira Injetada 50mm - Quant:");
                    checkAbracadeiraInjetada50mm.setFont(new Font("", Font.PLAIN, 14));
                    checkAbracadeiraInjetada50mm.setSelected(true);
                    checkAbracadeiraInjetada50mm.addActionListener(this);

                    spQuantAbracadeiraInjetada50mm = new JSpinner(modelAbracadeira50mm);
                    spQuantAbracadeiraInjetada50mm.setPreferredSize(new Dimension(50, 7));
                    spQuantAbracadeiraInjetada50mm.setValue(5 + "");

                    checkMangueiraSanfonadaMeia = new JCheckBox("Mangueira Sanfonada 1 1/2'' (1MT)");
                    checkMangueiraSanfonadaMeia.setFont(new Font("", Font.PLAIN, 14));
                    checkMangueiraSanfonadaMeia.setSelected(true);
                    checkMangueiraSanfonadaMeia.addActionListener(this);

                    checkMangueiraSanfonadaUma = new JCheckBox("Mangueira Sanf 1''(desc leite) - MT:");
                    checkMangueiraSanfonadaUma.setFont(new Font("", Font.PLAIN, 14));
                    checkMangueiraSanfonadaUma.setSelected(true);
                    checkMangueiraSanfonadaUma.addActionListener(this);

                    List<String> quantMangueiraSanfonadaUma = new ArrayList<String>();

                    // Eight entries, from 12.5 to 100.0. Multiples of 12.5 are exact in binary, so
                    // the repeated addition does not drift. Double.toString produces "25.0",
                    // "50.0" and so on, so any comparison with these values must use that form. No
                    // value is set, so the spinner starts at "12.5".
                    for (double i=12.5;i<=100;i+=12.5) {

                        quantMangueiraSanfonadaUma.add(i+"");
                    }

                    SpinnerListModel modelMangueiraSanfonadaUma = new SpinnerListModel(quantMangueiraSanfonadaUma);

                    spQuantMangueiraSanfonadaUma = new JSpinner(modelMangueiraSanfonadaUma);
                    spQuantMangueiraSanfonadaUma.setPreferredSize(new Dimension(50, 7));

                    lbComandoSimples = new JLabel("Comando Simples (1 UN)");
                    lbComandoSimples.setFont(new Font("", Font.PLAIN, 14));

                    lbMotorAberto = new JLabel("Motor Aberto (1 UN)");
                    lbMotorAberto.setFont(new Font("", Font.PLAIN, 14));

                    //adicionando os radiobuttons a um Button Group
                    groupRBAerador = new ButtonGroup();
                    groupRBAerador.add(rbAeradorSim);
                    groupRBAerador.add(rbAeradorNao);

                    groupRBFiltro = new ButtonGroup();
                    groupRBFiltro.add(rbFiltroSim);
                    groupRBFiltro.add(rbFiltroNao);

                    groupRBBalao = new ButtonGroup();
                    groupRBBalao.add(rbBalaoInox);
                    groupRBBalao.add(rbBalaoAcrilico);

                    groupRBTubulacaoInoxLeite = new ButtonGroup();
                    groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim);
                    groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao);

                    groupRBTubulacaoInoxAgua = new ButtonGroup();
                    groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim);
                    groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao);

                    groupRBTubulacaoPVC = new ButtonGroup();
                    groupRBTubulacaoPVC.add(rbTubulacaoPVCSim);
                    groupRBTubulacaoPVC.add(rbTubulacaoPVCNao);

                    groupRBLavador = new ButtonGroup();
                    groupRBLavador.add(rbLavadorSim);
                    groupRBLavador.add(rbLavadorNao);

                    groupRBLavadorTipo = new ButtonGroup();
                    groupRBLavadorTipo.add(rbLavadorPeDeGalinha);
                    groupRBLavadorTipo.add(rbLavadorVela);

                    pnAerador = new JPanel(new MigLayout());
                    lbImagemAerador = new JLabel();
                    lbImagemAerador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aerador.png")));
                    pnAerador.add(lbTituloAerador, "wrap");
                    pnAerador.add(rbAeradorSim, "wrap");
                    pnAerador.add(rbAeradorNao, "wrap");
                    pnAerador.add(lbImagemAerador, "gaptop 30,wrap");
                    pnAerador.setPreferredSize(new Dimension(220, 400));

                    pnFiltro = new JPanel(new MigLayout());
                    lbImagemFiltro = new JLabel();
                    lbImagemFiltro.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/filtro.png")));
                    pnFiltro.add(lbTituloFiltro, "wrap");
                    pnFiltro.add(rbFiltroSim, "wrap");
                    pnFiltro.add(rbFiltroNao, "wrap");
                    pnFiltro.add(lbImagemFiltro, "gaptop 30,wrap");
                    pnFiltro.setPreferredSize(new Dimension(220, 400));

                    pnEspacamento = new JPanel(new MigLayout());
                    pnEspacamento.add(lbTituloEspacamento, "wrap");
                    pnEspacamento.add(rbContencaoEspac115, "wrap");
                    pnEspacamento.add(rbContencaoEspac080, "wrap");

                    pnBalao = new JPanel(new MigLayout());
                    lbImagemBalao = new JLabel();
                    lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
                    pnBalao.add(lbTituloBalao, "wrap");
                    pnBalao.add(rbBalaoAcrilico, "wrap");
                    pnBalao.add(rbBalaoInox, "wrap");
                    pnBalao.add(lbImagemBalao, "gaptop 30,wrap");
                    pnBalao.setPreferredSize(new Dimension(220, 400));

                    pnTubulacaoInoxLeite = new JPanel(new MigLayout());
                    lbImagemTubulacaoInoxLeite = new JLabel();
                    lbImagemTubulacaoInoxLeite.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-inox.png")));
                    pnTubulacaoInoxLeite.add(lbTituloTubulacaoInoxLeite, "span 3,wrap");
                    pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim, "gapright 10");
                    pnTubulacaoInoxLeite.add(lbQuantTubulacaoInoxLeite50mm);
                    pnTubulacaoInoxLeite.add(spQuantTubulacaoInoxLeite50mm, "wrap");
                    pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao, "span 3,wrap");
                    pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
                    pnTubulacaoInoxLeite.setPreferredSize(new Dimension(240, 400));

                    pnTubulacaoInoxAgua = new JPanel(new MigLayout());
                    lbImagemTubulacaoInoxAgua = new JLabel();
                    lbImagemTubulacaoInoxAgua.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-inox.png")));
                    pnTubulacaoInoxAgua.add(lbTituloTubulacaoInoxAgua, "span 3,wrap");
                    pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim, "gapright 10");
                    pnTubulacaoInoxAgua.add(lbQuantTubulacaoInoxAgua38mm);
                    pnTubulacaoInoxAgua.add(spQuantTubulacaoInoxAgua38mm, "wrap");
                    pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao, "span 3,wrap");
                    pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
                    pnTubulacaoInoxAgua.setPreferredSize(new Dimension(240, 400));

                    pnTubulacaoPVC = new JPanel(new MigLayout());
                    lbImagemTubulacaoPVC = new JLabel();
                    lbImagemTubulacaoPVC.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-pvc.png")));
                    pnTubulacaoPVC.add(lbTituloTubulacaoPVC, "span 3,wrap");
                    pnTubulacaoPVC.add(rbTubulacaoPVCSim, "gapright 10");
                    pnTubulacaoPVC.add(lbQuantTubulacaoPVC);
                    pnTubulacaoPVC.add(spQuantTubulacaoPVC, "wrap");
                    pnTubulacaoPVC.add(rbTubulacaoPVCNao, "span 3,wrap");
                    pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
                    pnTubulacaoPVC.setPreferredSize(new Dimension(240, 400));

                    pnLavador = new JPanel(new MigLayout());
                    lbImagemLavador = new JLabel();
                    lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-pe-de-galinha.png")));
                    pnLavador.add(lbTituloLavador, "wrap");
                    pnLavador.add(rbLavadorSim, "wrap");
                    pnLavador.add(rbLavadorPeDeGalinha, "gapleft 20,wrap");
                    pnLavador.add(rbLavadorVela, "gapleft 20,wrap");
                    pnLavador.add(rbLavadorNao, "wrap");
                    pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
                    pnLavador.setPreferredSize(new Dimension(220, 400));

                    pnDemaisComponentes = new JPanel(new MigLayout());
                    lbImagemEntradasLeite = new JLabel();
                    lbImagemEntradasLeite.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/entrada-leite-inox.png")));
                    lbImagemTomadaInox = new JLabel();
                    lbImagemTomadaInox.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tomada-agua-inox.png")));
                    pnDemaisComponentes.add(lbTituloDemaisComponentes, "wrap");
                    pnDemaisComponentes.add(checkEntradasLeite, "wrap");
                    pnDemaisComponentes.add(checkTomadaInox, "wrap");
                    pnDemaisComponentes.add(lbImagemEntradasLeite, "gaptop 30,wrap");
                    pnDemaisComponentes.add(lbImagemTomadaInox, "gaptop 10,wrap");

                    pnContencao = new JPanel(new MigLayout());
                    lbImagemContencao = new JLabel();
                    lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencao.png")));
                    pnContencao.add(lbTituloContencao, "span 2,wrap");
                    pnContencao.add(rbContencaoSim, "span 2,wrap");
                    pnContencao.add(rbContencaoNormal, "gapleft 20");
                    pnContencao.add(spQuantContencaoNormal, "wrap");
                    pnContencao.add(rbContencaoEspecial, "gapleft 20");
                    pnContencao.add(spQuantContencaoEspecial, "wrap");
                    pnContencao.add(checkFechamentoVContencao, "gapleft 20,span 2,wrap");
                    pnContencao.add(checkEscadaFosso2Degraus, "gapleft 20,span 2,wrap");
                    pnContencao.add(checkEscadaFosso3Degraus, "gapleft 20,span 2,wrap");
                    pnContencao.add(rbContencaoNao, "span 2,wrap");
                    pnContencao.add(lbImagemContencao, "gaptop 10,span 2,wrap");
                    pnContencao.setPreferredSize(new Dimension(240,400));

                    pnKitsSuporte = new JPanel(new MigLayout());
                    pnImagensKitsSuporte = new JPanel(new MigLayout());

                    lbImagemSuporteUniversal = new JLabel();
                    lbImagemSuporteUniversal.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/suporte-universal.png")));
                    lbImagemAbracadeiraInjetada = new JLabel();
                    lbImagemAbracadeiraInjetada.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/abracadeira-injetada.png")));
                    lbImagemMangueiraSanfonadaMeia = new JLabel();
                    lbImagemMangueiraSanfonadaMeia.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-sanfonada.png")));
                    lbImagemMangueiraSanfonadaUma = new JLabel();
                    lbImagemMangueiraSanfonadaUma.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-sanfonada.png")));

                    pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
                    pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");

                    pnKitsSuporte.add(lbTituloKitSuporte, "span 2,wrap");
                    pnKitsSuporte.add(checkSuporteUniversal);
                    pnKitsSuporte.add(spQuantSuporteUniversal, "wrap");
                    pnKitsSuporte.add(checkAbracadeiraInjetada38mm);
                    pnKitsSuporte.add(spQuantAbracadeiraInjetada38mm, "wrap");
                    pnKitsSuporte.add(checkAbracadeiraInjetada50mm);
                    pnKitsSuporte.add(spQuantAbracadeiraInjetada50mm, "wrap");
                    pnKitsSuporte.add(checkMangueiraSanfonadaMeia, "span 2,wrap");
                    pnKitsSuporte.add(checkMangueiraSanfonadaUma);
                    pnKitsSuporte.add(spQuantMangueiraSanfonadaUma, "wrap");
                    pnKitsSuporte.add(pnImagensKitsSuporte, "gaptop 30,span 2,wrap");

                    pnComponentesPadrao = new JPanel(new MigLayout());
                    lbImagemComandoSimples = new JLabel();
                    lbImagemComandoSimples.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/caixa-de-comando-canalizada-taura.png")));
                    lbImagemMotorAberto = new JLabel();
                    lbImagemMotorAberto.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/motor-aberto.png")));
                    pnComponentesPadrao.add(lbTituloComponentesPadrao, "wrap");
                    pnComponentesPadrao.add(lbComandoSimples, "wrap");
                    pnComponentesPadrao.add(lbMotorAberto, "wrap");
                    pnComponentesPadrao.add(lbImagemComandoSimples, "gaptop 30,wrap");
                    pnComponentesPadrao.add(lbImagemMotorAberto, "gaptop 10,wrap");
                    pnComponentesPadrao.setPreferredSize(new Dimension(220, 400));

                    painelPaineis = new JPanel(new MigLayout());

                    painelPaineis.add(pnAerador, "aligny top,gapright 20");
                    painelPaineis.add(pnFiltro, "aligny top,gapright 20");
                    painelPaineis.add(pnBalao, "aligny top");
                    painelPaineis.add(pnEspacamento, "aligny top,gapright 20");
                    painelPaineis.add(pnTubulacaoInoxLeite, "aligny top,gapright 20");
                    painelPaineis.add(pnTubulacaoInoxAgua, "aligny top,gapright 20");
                    painelPaineis.add(pnTubulacaoPVC, "aligny top,gapright 20");
                    painelPaineis.add(pnLavador, "aligny top,gapright 20");
                    painelPaineis.add(pnDemaisComponentes, "aligny top,gapright 20");
                    painelPaineis.add(pnContencao, "aligny top,gapright 20");
                    painelPaineis.add(pnKitsSuporte, "aligny top,gapright 20");
                    painelPaineis.add(pnComponentesPadrao, "aligny top,gapright 20");

                    // painelPaineis and scrollConteudo are used after both branches, so each
                    // branch must assign them.
                    scrollConteudo = new JScrollPane(painelPaineis);

                }
                else {

                    lbTituloBalao = new JLabel("Balão do Leite");
                    lbTituloBalao.setFont(new Font("", Font.BOLD, 14));

                    lbTituloEspacamento = new JLabel("Espaçamento");
                    lbTituloEspacamento.setFont(new Font("", Font.BOLD, 14));

                    lbTituloTubulacaoInoxLeite = new JLabel("Tubulação Inox do Leite");
                    lbTituloTubulacaoInoxLeite.setFont(new Font("", Font.BOLD, 14));

                    lbTituloTubulacaoInoxAgua = new JLabel("Tubulação Inox da Água");
                    lbTituloTubulacaoInoxAgua.setFont(new Font("", Font.BOLD, 14));

                    lbTituloTubulacaoPVC = new JLabel("Tubulação PVC");
                    lbTituloTubulacaoPVC.setFont(new Font("", Font.BOLD, 14));

                    lbTituloFiltroLinha = new JLabel("Filtro de Linha");
                    lbTituloFiltroLinha.setFont(new Font("", Font.BOLD, 14));

                    lbTituloEntradasLeiteInox180 = new JLabel("Entradas de Leite Inox 180°");
                    lbTituloEntradasLeiteInox180.setFont(new Font("", Font.BOLD, 14));

                    lbTituloEntradaAguaInoxReta = new JLabel("Entradas de Água Inox Reta");
                    lbTituloEntradaAguaInoxReta.setFont(new Font("", Font.BOLD, 14));

                    lbTituloLavador = new JLabel("Lavador");
                    lbTituloLavador.setFont(new Font("", Font.BOLD, 14));

                    lbTituloContencao = new JLabel("Contenção");
                    lbTituloContencao.setFont(new Font("", Font.BOLD, 14));

                    lbTituloKitSuporte = new JLabel("Kit Suporte de Tubulação");
                    lbTituloKitSuporte.setFont(new Font("", Font.BOLD, 14));

                    rbTubulacaoInoxLeiteSim = new JRadioButton("Sim");
                    rbTubulacaoInoxLeiteSim.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxLeiteSim.setSelected(true);
                    rbTubulacaoInoxLeiteSim.addActionListener(this);

                    rbTubulacaoInoxLeiteNao = new JRadioButton("Não");
                    rbTubulacaoInoxLeiteNao.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxLeiteNao.setSelected(false);
                    rbTubulacaoInoxLeiteNao.addActionListener(this);

                    lbQuantTubulacaoInoxLeite50mm = new JLabel("Mt:");
                    lbQuantTubulacaoInoxLeite50mm.setFont(new Font("", Font.PLAIN, 14));

                    lbQuantTubulacaoInoxLeite75mm = new JLabel("Mt:");
                    lbQuantTubulacaoInoxLeite75mm.setFont(new Font("", Font.PLAIN, 14));

                    spQuantTubulacaoInoxLeite50mm = new JSpinner(modelInox50);
                    spQuantTubulacaoInoxLeite50mm.setPreferredSize(new Dimension(50, 7));
                    spQuantTubulacaoInoxLeite50mm.setEnabled(true);

                    spQuantTubulacaoInoxLeite75mm = new JSpinner(modelInox75);
                    spQuantTubulacaoInoxLeite75mm.setPreferredSize(new Dimension(50, 7));
                    // The 75 mm spinner starts disabled because 50 mm is the preselected milk
                    // diameter.
                    spQuantTubulacaoInoxLeite75mm.setEnabled(false);

                    rbTubulacaoInoxAguaSim = new JRadioButton("Sim");
                    rbTubulacaoInoxAguaSim.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxAguaSim.setSelected(true);
                    rbTubulacaoInoxAguaSim.addActionListener(this);

                    rbTubulacaoInoxAguaNao = new JRadioButton("Não");
                    rbTubulacaoInoxAguaNao.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxAguaNao.setSelected(false);
                    rbTubulacaoInoxAguaNao.addActionListener(this);

                    lbQuantTubulacaoInoxAgua38mm = new JLabel("Mt:");
                    lbQuantTubulacaoInoxAgua38mm.setFont(new Font("", Font.PLAIN, 14));

                    lbQuantTubulacaoInoxAgua50mm = new JLabel("Mt:");
                    lbQuantTubulacaoInoxAgua50mm.setFont(new Font("", Font.PLAIN, 14));

                    spQuantTubulacaoInoxAgua38mm = new JSpinner(modelInoxAgua38);
                    spQuantTubulacaoInoxAgua38mm.setPreferredSize(new Dimension(50, 7));

                    spQuantTubulacaoInoxAgua50mm = new JSpinner(modelInoxAgua50);
                    spQuantTubulacaoInoxAgua50mm.setPreferredSize(new Dimension(50, 7));
                    // The 50 mm water spinner starts disabled because 38 mm is the preselected
                    // water diameter.
                    spQuantTubulacaoInoxAgua50mm.setEnabled(false);

                    rbTubulacaoPVCSim = new JRadioButton("Sim");
                    rbTubulacaoPVCSim.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoPVCSim.setSelected(true);
                    rbTubulacaoPVCSim.addActionListener(this);

                    rbTubulacaoPVCNao = new JRadioButton("Não");
                    rbTubulacaoPVCNao.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoPVCNao.setSelected(false);
                    rbTubulacaoPVCNao.addActionListener(this);

                    lbQuantTubulacaoPVC50mm = new JLabel("Mt:");
                    lbQuantTubulacaoPVC50mm.setFont(new Font("", Font.PLAIN, 14));

                    lbQuantTubulacaoPVC60mm = new JLabel("Mt:");
                    lbQuantTubulacaoPVC60mm.setFont(new Font("", Font.PLAIN, 14));

                    lbQuantTubulacaoPVC75mm = new JLabel("Mt:");
                    lbQuantTubulacaoPVC75mm.setFont(new Font("", Font.PLAIN, 14));

                    spQuantTubulacaoPVC50mm = new JSpinner(modelPVC50);
                    spQuantTubulacaoPVC50mm.setPreferredSize(new Dimension(50, 7));

                    spQuantTubulacaoPVC60mm = new JSpinner(modelPVC60);
                    spQuantTubulacaoPVC60mm.setPreferredSize(new Dimension(50, 7));
                    // Only the 50 mm PVC spinner starts enabled, matching the preselected 50 mm
                    // diameter.
                    spQuantTubulacaoPVC60mm.setEnabled(false);

                    spQuantTubulacaoPVC75mm = new JSpinner(modelPVC75);
                    spQuantTubulacaoPVC75mm.setPreferredSize(new Dimension(50, 7));
                    spQuantTubulacaoPVC75mm.setEnabled(false);

                    rbFiltroLinhaSim = new JRadioButton("Sim");
                    rbFiltroLinhaSim.setFont(new Font("", Font.PLAIN, 14));
                    rbFiltroLinhaSim.setSelected(true);
                    rbFiltroLinhaSim.addActionListener(this);

                    rbFiltroLinhaNao = new JRadioButton("Não");
                    rbFiltroLinhaNao.setFont(new Font("", Font.PLAIN, 14));
                    rbFiltroLinhaNao.addActionListener(this);

                    lbQuantTubulacaoFiltroLinha63mm = new JLabel("Mt:");
                    lbQuantTubulacaoFiltroLinha63mm.setFont(new Font("", Font.PLAIN, 14));

                    lbQuantTubulacaoFiltroLinha75mm = new JLabel("Mt:");
                    lbQuantTubulacaoFiltroLinha75mm.setFont(new Font("", Font.PLAIN, 14));

                    spQuantTubulacaoFiltroLinha63mm = new JSpinner(modelFiltro63);
                    spQuantTubulacaoFiltroLinha63mm.setPreferredSize(new Dimension(50, 7));

                    spQuantTubulacaoFiltroLinha75mm = new JSpinner(modelFiltro75);
                    spQuantTubulacaoFiltroLinha75mm.setPreferredSize(new Dimension(50, 7));

                    // PVC in every diameter starts at 12 m whatever the count; only 11 or more
                    // sets raise it to 18 m below.
                    spQuantTubulacaoPVC50mm.setValue("12");
                    spQuantTubulacaoPVC60mm.setValue("12");
                    spQuantTubulacaoPVC75mm.setValue("12");

                    // Same thresholds as in the Taura branch: 6 to 10 sets give 12 m, 11 or more
                    // give 18 m, and fewer keep the first entry, 6 m. The line filter follows the
                    // same rule.
                    if (quantConjuntos >= 6) {

                        spQuantTubulacaoInoxLeite50mm.setValue("12");
                        spQuantTubulacaoInoxLeite75mm.setValue("12");
                        spQuantTubulacaoInoxAgua38mm.setValue("12");
                        spQuantTubulacaoInoxAgua50mm.setValue("12");
                        spQuantTubulacaoFiltroLinha63mm.setValue("12");
                        spQuantTubulacaoFiltroLinha75mm.setValue("12");

                    }

                    if (quantConjuntos >= 11) {

                        spQuantTubulacaoInoxLeite50mm.setValue("18");
                        spQuantTubulacaoInoxLeite75mm.setValue("18");
                        spQuantTubulacaoInoxAgua38mm.setValue("18");
                        spQuantTubulacaoInoxAgua50mm.setValue("18");
                        spQuantTubulacaoFiltroLinha63mm.setValue("18");
                        spQuantTubulacaoFiltroLinha75mm.setValue("18");
                        spQuantTubulacaoPVC50mm.setValue("18");
                        spQuantTubulacaoPVC60mm.setValue("18");
                        spQuantTubulacaoPVC75mm.setValue("18");
                    }

                    rbEntradasLeiteInox180Sim = new JRadioButton("Sim");
                    rbEntradasLeiteInox180Sim.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasLeiteInox180Sim.setSelected(true);
                    rbEntradasLeiteInox180Sim.addActionListener(this);

                    rbEntradasLeiteInox180Nao = new JRadioButton("Não");
                    rbEntradasLeiteInox180Nao.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasLeiteInox180Nao.setSelected(false);
                    rbEntradasLeiteInox180Nao.addActionListener(this);

                    rbEntradasAguaInoxRetaSim = new JRadioButton("Sim");
                    rbEntradasAguaInoxRetaSim.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasAguaInoxRetaSim.setSelected(true);
                    rbEntradasAguaInoxRetaSim.addActionListener(this);

                    rbEntradasAguaInoxRetaNao = new JRadioButton("Não");
                    rbEntradasAguaInoxRetaNao.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasAguaInoxRetaNao.setSelected(false);
                    rbEntradasAguaInoxRetaNao.addActionListener(this);

                    rbLavadorNao = new JRadioButton("Não");
                    rbLavadorNao.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorNao.setSelected(false);
                    rbLavadorNao.addActionListener(this);

                    rbBalaoInox45lt = new JRadioButton("Inox 45 Lts");
                    rbBalaoInox45lt.setFont(new Font("", Font.PLAIN, 14));
                    rbBalaoInox45lt.setSelected(false);
                    rbBalaoInox45lt.addActionListener(this);

                    rbBalaoInox60lt = new JRadioButton("Inox 60 Lts");
                    rbBalaoInox60lt.setFont(new Font("", Font.PLAIN, 14));
                    rbBalaoInox60lt.setSelected(false);
                    rbBalaoInox60lt.addActionListener(this);

                    rbBalaoAcrilico45lt = new JRadioButton("Acrílico 45 Lts");
                    rbBalaoAcrilico45lt.setFont(new Font("", Font.PLAIN, 14));
                    rbBalaoAcrilico45lt.addActionListener(this);

                    rbBalaoAcrilico60lt = new JRadioButton("Acrílico 60 Lts");
                    rbBalaoAcrilico60lt.setFont(new Font("", Font.PLAIN, 14));
                    rbBalaoAcrilico60lt.setSelected(false);
                    rbBalaoAcrilico60lt.addActionListener(this);

                    // With more than 8 sets the 45-litre options are disabled and Acrílico 60
                    // becomes the default; otherwise Acrílico 45 is the default. Inox 60 is never
                    // preselected.
                    if (quantConjuntos > 8) {

                        rbBalaoInox45lt.setEnabled(false);
                        rbBalaoAcrilico45lt.setEnabled(false);
                        rbBalaoAcrilico60lt.setSelected(true);
                    }
                    else {

                        rbBalaoAcrilico45lt.setSelected(true);
                    }

                    rbContencaoEspac115 = new JRadioButton("Ordenha Convencional 1,15 Mt");
                    rbContencaoEspac115.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoEspac115.setSelected(true);
                    rbContencaoEspac115.addActionListener(this);

                    rbContencaoEspac080 = new JRadioButton("Ordenha Por Trás 0,80 Mt");
                    rbContencaoEspac080.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoEspac080.addActionListener(this);

                    groupRBEspacContencao = new ButtonGroup();
                    groupRBEspacContencao.add(rbContencaoEspac115);
                    groupRBEspacContencao.add(rbContencaoEspac080);

                    rbTubulacaoInoxLeite50mm = new JRadioButton("50mm");
                    rbTubulacaoInoxLeite50mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxLeite50mm.setSelected(true);
                    rbTubulacaoInoxLeite50mm.addActionListener(this);

                    rbTubulacaoInoxLeite75mm = new JRadioButton("75mm");
                    rbTubulacaoInoxLeite75mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxLeite75mm.setSelected(false);
                    rbTubulacaoInoxLeite75mm.addActionListener(this);

                    lbNaoTubulacaoInoxLeite = new JLabel("Diâmetro de tubo a ser usado:");
                    lbNaoTubulacaoInoxLeite.setFont(new Font("", Font.PLAIN, 14));

                    rbNaoTubulacaoInoxLeite50mm = new JRadioButton("50mm");
                    rbNaoTubulacaoInoxLeite50mm.setFont(new Font("", Font.PLAIN, 14));
                    rbNaoTubulacaoInoxLeite50mm.setSelected(true);
                    rbNaoTubulacaoInoxLeite50mm.addActionListener(this);

                    rbNaoTubulacaoInoxLeite75mm = new JRadioButton("75mm");
                    rbNaoTubulacaoInoxLeite75mm.setFont(new Font("", Font.PLAIN, 14));
                    rbNaoTubulacaoInoxLeite75mm.setSelected(false);
                    rbNaoTubulacaoInoxLeite75mm.addActionListener(this);

                    rbTubulacaoInoxAgua38mm = new JRadioButton("38mm");
                    rbTubulacaoInoxAgua38mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxAgua38mm.setSelected(true);
                    rbTubulacaoInoxAgua38mm.addActionListener(this);

                    rbTubulacaoInoxAgua50mm = new JRadioButton("50mm");
                    rbTubulacaoInoxAgua50mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoInoxAgua50mm.setSelected(false);
                    rbTubulacaoInoxAgua50mm.addActionListener(this);
                    rbTubulacaoInoxAgua50mm.setEnabled(false);

                    lbNaoTubulacaoInoxAgua = new JLabel("Diâmetro de tubo a ser usado:");
                    lbNaoTubulacaoInoxAgua.setFont(new Font("", Font.PLAIN, 14));

                    rbNaoTubulacaoInoxAgua38mm = new JRadioButton("38,1mm");
                    rbNaoTubulacaoInoxAgua38mm.setFont(new Font("", Font.PLAIN, 14));
                    rbNaoTubulacaoInoxAgua38mm.setSelected(true);

                    rbNaoTubulacaoInoxAgua50mm = new JRadioButton("50mm");
                    rbNaoTubulacaoInoxAgua50mm.setFont(new Font("", Font.PLAIN, 14));
                    rbNaoTubulacaoInoxAgua50mm.setSelected(false);

                    rbTubulacaoPVC50mm = new JRadioButton("50mm");
                    rbTubulacaoPVC50mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoPVC50mm.setSelected(true);
                    rbTubulacaoPVC50mm.addActionListener(this);

                    rbTubulacaoPVC60mm = new JRadioButton("60mm");
                    rbTubulacaoPVC60mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoPVC60mm.setSelected(false);
                    rbTubulacaoPVC60mm.addActionListener(this);

                    rbTubulacaoPVC75mm = new JRadioButton("75mm");
                    rbTubulacaoPVC75mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoPVC75mm.setSelected(false);
                    rbTubulacaoPVC75mm.addActionListener(this);

                    lbNaoTubulacaoPVC = new JLabel("Diâmetro de tubo a ser usado:");
                    lbNaoTubulacaoPVC.setFont(new Font("", Font.PLAIN, 14));

                    rbNaoTubulacaoPVC50mm = new JRadioButton("50mm");
                    rbNaoTubulacaoPVC50mm.setFont(new Font("", Font.PLAIN, 14));
                    rbNaoTubulacaoPVC50mm.setSelected(true);

                    rbNaoTubulacaoPVC60mm = new JRadioButton("60mm");
                    rbNaoTubulacaoPVC60mm.setFont(new Font("", Font.PLAIN, 14));
                    rbNaoTubulacaoPVC60mm.setSelected(false);

                    rbNaoTubulacaoPVC75mm = new JRadioButton("75mm");
                    rbNaoTubulacaoPVC75mm.setFont(new Font("", Font.PLAIN, 14));
                    rbNaoTubulacaoPVC75mm.setSelected(false);

                    rbTubulacaoFiltroLinha63mm = new JRadioButton("60mm");
                    rbTubulacaoFiltroLinha63mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoFiltroLinha63mm.setSelected(false);
                    rbTubulacaoFiltroLinha63mm.addActionListener(this);

                    rbTubulacaoFiltroLinha75mm = new JRadioButton("75mm");
                    rbTubulacaoFiltroLinha75mm.setFont(new Font("", Font.PLAIN, 14));
                    rbTubulacaoFiltroLinha75mm.setSelected(true);
                    rbTubulacaoFiltroLinha75mm.addActionListener(this);

                    // One unit more than the number of sets, as in the Taura branch; the labels
                    // are rewritten below when linha baixa is set.
                    rbEntradasLeiteInox18050mm = new JRadioButton("50mm" + " ("+(quantConjuntos+1)+" UN)");
                    rbEntradasLeiteInox18050mm.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasLeiteInox18050mm.setSelected(true);
                    rbEntradasLeiteInox18050mm.addActionListener(this);

                    rbEntradasLeiteInox18075mm = new JRadioButton("75mm" + " ("+(quantConjuntos+1)+" UN)");
                    rbEntradasLeiteInox18075mm.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasLeiteInox18075mm.setSelected(false);
                    rbEntradasLeiteInox18075mm.addActionListener(this);
                    rbEntradasLeiteInox18075mm.setEnabled(false);

                    rbEntradasAguaInoxReta38mm = new JRadioButton("38mm" + " ("+(quantConjuntos+1)+" UN)");
                    rbEntradasAguaInoxReta38mm.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasAguaInoxReta38mm.setSelected(true);
                    rbEntradasAguaInoxReta38mm.addActionListener(this);

                    rbEntradasAguaInoxReta50mm = new JRadioButton("50mm" + " ("+(quantConjuntos+1)+" UN)");
                    rbEntradasAguaInoxReta50mm.setFont(new Font("", Font.PLAIN, 14));
                    rbEntradasAguaInoxReta50mm.setSelected(false);
                    rbEntradasAguaInoxReta50mm.addActionListener(this);
                    rbEntradasAguaInoxReta50mm.setEnabled(false);

                    // Linha baixa needs one more unit per entry. For 6 sets the labels read 8 UN
                    // instead of 7.
                    if (isLinhaBaixa) {

                        rbEntradasLeiteInox18050mm.setText("50mm" + " ("+(quantConjuntos+2)+" UN)");
                        rbEntradasLeiteInox18075mm.setText("75mm" + " ("+(quantConjuntos+2)+" UN)");
                        rbEntradasAguaInoxReta38mm.setText("38mm" + " ("+(quantConjuntos+2)+" UN)");
                        rbEntradasAguaInoxReta50mm.setText("50mm" + " ("+(quantConjuntos+2)+" UN)");
                    }

                    rbLavadorSim = new JRadioButton("Sim");
                    rbLavadorSim.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorSim.setSelected(true);
                    rbLavadorSim.addActionListener(this);

                    rbLavadorPeDeGalinha = new JRadioButton("Pé de Galinha Montado ("+quantConjuntos+" UN)");
                    rbLavadorPeDeGalinha.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorPeDeGalinha.setSelected(true);
                    rbLavadorPeDeGalinha.addActionListener(this);

                    rbLavadorVela = new JRadioButton("Lavador Vela ("+quantConjuntos+" UN)");
                    rbLavadorVela.setFont(new Font("", Font.PLAIN, 14));
                    rbLavadorVela.addActionListener(this);

                    rbContencaoSim = new JRadioButton("Sim");
                    rbContencaoSim.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoSim.setSelected(true);
                    rbContencaoSim.addActionListener(this);

                    rbContencaoNao = new JRadioButton("Não");
                    rbContencaoNao.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoNao.addActionListener(this);

                    groupRBContencaoSimNao = new ButtonGroup();
                    groupRBContencaoSimNao.add(rbContencaoSim);
                    groupRBContencaoSimNao.add(rbContencaoNao);

                    groupRBContencao = new ButtonGroup();

                    rbContencaoNormal = new JRadioButton("Normal 2x");
                    rbContencaoNormal.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoNormal.setSelected(true);
                    rbContencaoNormal.addActionListener(this);
                    groupRBContencao.add(rbContencaoNormal);

                    rbContencaoEspecial = new JRadioButton("Especial 2x");
                    rbContencaoEspecial.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoEspecial.addActionListener(this);
                    groupRBContencao.add(rbContencaoEspecial);

                    rbContencaoAutoSustentavel = new JRadioButton("Auto-Sustentável 2x");
                    rbContencaoAutoSustentavel.setFont(new Font("", Font.PLAIN, 14));
                    rbContencaoAutoSustentavel.addActionListener(this);
                    groupRBContencao.add(rbContencaoAutoSustentavel);

                    List<String> quantContencaoNormal;
                    quantContencaoNormal = new ArrayList<String>();

                    List<String> quantContencaoEspecial;
                    quantContencaoEspecial = new ArrayList<String>();

                    List<String> quantContencaoAutoSustentavel;
                    quantContencaoAutoSustentavel = new ArrayList<String>();

                    int quantContencao = 0;
                    for (int i = 2; i <= 16; i++) {

                        if (i != 9 && i != 11 && i <= 12) {

                            quantContencaoNormal.add(i + "");
                        }

                        if (i != 7 && i != 9 && i != 11 && i <= 12) {

                            quantContencaoEspecial.add(i + "");
                        }

                        if (i != 2 && i != 3 && i != 9 && i != 13 && i != 14 && i != 15) {

                            quantContencaoAutoSustentavel.add(i + "");
                        }
                    }

                    SpinnerListModel modelContencaoNormal = new SpinnerListModel(quantContencaoNormal);
                    SpinnerListModel modelContencaoEspecial = new SpinnerListModel(quantContencaoEspecial);
                    SpinnerListModel modelContencaoAutoSustentavel = new SpinnerListModel(quantContencaoAutoSustentavel);

                    spQuantContencaoNormal = new JSpinner(modelContencaoNormal);
                    spQuantContencaoNormal.setPreferredSize(new Dimension(50, 7));

                    spQuantContencaoEspecial = new JSpinner(modelContencaoEspecial);
                    spQuantContencaoEspecial.setPreferredSize(new Dimension(50, 7));

                    spQuantContencaoAutoSustentavel = new JSpinner(modelContencaoAutoSustentavel);
                    spQuantContencaoAutoSustentavel.setPreferredSize(new Dimension(50, 7));

                    // Without linha baixa the contention size starts from the set count; with it,
                    // it starts from half the count.
                    quantContencao = quantConjuntos;

                    //linha baixa: metade dos conjuntos, arredondada para cima
                    if (isLinhaBaixa == true) {

                        // Example: 7 sets give 3.5, which is rounded up to 4, and 6 sets give
                        // exactly 3. The halved value then goes through the same list mapping as
                        // in the Taura branch.
                        float quantConjuntosAux = quantContencao/2F;
                        if (quantConjuntosAux==Math.floor(quantConjuntosAux) && !Double.isInfinite(quantConjuntosAux)) {

                            quantContencao = (int) quantConjuntosAux;
                        }
                        else {

                            quantContencao = (int) Math.ceil(quantContencao/2F);
                        }

                    }

                    int quantContencaoAux;

                    // Same adjustment to valid list entries as in the Taura branch. For example,
                    // linha baixa with 17 sets halves to 9 and ends at 10 on all three spinners.
                    if (quantContencao == 1) {

                        quantContencao = 2;
                    }

                    else if (quantContencao == 9) {

                        quantContencao = 10;
                    }

                    quantContencaoAux = quantContencao;

                    if (quantContencao == 11) {

                        quantContencao = 12;
                    }

                    if (quantContencao > 12) {

                        quantContencao = 12;
                    }

                    spQuantContencaoNormal.setValue(quantContencao+"");

                    if (quantContencao == 7) {

                        quantContencaoAux = 7;
                        quantContencao = 8;
                    }

                    spQuantContencaoEspecial.setValue(quantContencao+"");
                    spQuantContencaoEspecial.setEnabled(false);

                    quantContencao = quantContencaoAux;

                    if (quantContencao < 4) {

                        quantContencao = 4;
                    }

                    if (quantContencao > 12) {

                        quantContencao = 16;
                    }
                    spQuantContencaoAutoSustentavel.setValue(quantContencao+"");
                    spQuantContencaoAutoSustentavel.setEnabled(false);

                    // As in the Taura branch, the listeners are attached only after the defaults,
                    // so setting them does not fire SpinnerListener.
                    spQuantContencaoNormal.addChangeListener(new SpinnerListener());
                    spQuantContencaoEspecial.addChangeListener(new SpinnerListener());
                    spQuantContencaoAutoSustentavel.addChangeListener(new SpinnerListener());

                    checkFechamentoVContencao = new JCheckBox("Fechamento em V");
                    checkFechamentoVContencao.setFont(new Font("", Font.PLAIN, 14));

                    checkEscadaFosso2Degraus = new JCheckBox("Escada de Fosso 2 Degraus");
                    checkEscadaFosso2Degraus.setFont(new Font("", Font.PLAIN, 14));

                    checkEscadaFosso3Degraus = new JCheckBox("Escada de Fosso 3 Degraus");
                    checkEscadaFosso3Degraus.setFont(new Font("", Font.PLAIN, 14));

                    checkSuporteUniversal = new JCheckBox("Suporte Universal - Quant:");
                    checkSuporteUniversal.setFont(new Font("", Font.PLAIN, 14));
                    checkSuporteUniversal.setSelected(true);
                    checkSuporteUniversal.addActionListener(this);

                    spQuantSuporteUniversal = new JSpinner(modelSuportes);
                    spQuantSuporteUniversal.setPreferredSize(new Dimension(50, 7));
                    spQuantSuporteUniversal.setValue(2+"");
                    spQuantSuporteUniversal.addChangeListener(new SpinnerListenerSuporte());

                    checkAbracadeiraInjetada38mm = new JCheckBox("Abraçadeira Injetada 38mm - Quant:");
                    checkAbracadeiraInjetada38mm.setFont(new Font("", Font.PLAIN, 14));
                    checkAbracadeiraInjetada38mm.setSelected(true);
                    checkAbracadeiraInjetada38mm.addActionListener(this);

                    spQuantAbracadeiraInjetada38mm = new JSpinner(modelAbracadeira38mm);
                    spQuantAbracadeiraInjetada38mm.setPreferredSize(new Dimension(50, 7));
                    spQuantAbracadeiraInjetada38mm.setValue(3 + "");

                    checkAbracadeiraInjetada50mm = new JCheckBox("Abraçadeira Injetada 50mm - Quant:");
                    checkAbracadeiraInjetada50mm.setFont(new Font("", Font.PLAIN, 14));
                    checkAbracadeiraInjetada50mm.setSelected(true);
                    checkAbracadeiraInjetada50mm.addActionListener(this);

                    spQuantAbracadeiraInjetada50mm = new JSpinner(modelAbracadeira50mm);
                    spQuantAbracadeiraInjetada50mm.setPreferredSize(new Dimension(50, 7));
                    spQuantAbracadeiraInjetada50mm.setValue(5 + "");

                    checkAbracadeiraInjetada60mm = new JCheckBox("Abraçadeira Injetada 60mm - Quant:");
                    checkAbracadeiraInjetada60mm.setFont(new Font("", Font.PLAIN, 14));
                    checkAbracadeiraInjetada60mm.setSelected(false);
                    checkAbracadeiraInjetada60mm.addActionListener(this);

                    spQuantAbracadeiraInjetada60mm = new JSpinner(modelAbracadeira60mm);
                    spQuantAbracadeiraInjetada60mm.setPreferredSize(new Dimension(50, 7));
                    // The 60 mm and 75 mm clamps start unchecked with their spinners disabled. The
                    // 38 mm and 50 mm clamps start checked with 3 and 5.
                    spQuantAbracadeiraInjetada60mm.setEnabled(false);

                    checkAbracadeiraInjetada75mm = new JCheckBox("Abraçadeira Injetada 75mm - Quant:");
                    checkAbracadeiraInjetada75mm.setFont(new Font("", Font.PLAIN, 14));
                    checkAbracadeiraInjetada75mm.setSelected(false);
                    checkAbracadeiraInjetada75mm.addActionListener(this);

                    spQuantAbracadeiraInjetada75mm = new JSpinner(modelAbracadeira75mm);
                    spQuantAbracadeiraInjetada75mm.setPreferredSize(new Dimension(50, 7));
                    spQuantAbracadeiraInjetada75mm.setEnabled(false);

                    checkMangueiraSanfonadaMeia = new JCheckBox("Mangueira Sanfonada 1 1/2'' (1MT)");
                    checkMangueiraSanfonadaMeia.setFont(new Font("", Font.PLAIN, 14));
                    checkMangueiraSanfonadaMeia.setSelected(true);
                    checkMangueiraSanfonadaMeia.addActionListener(this);

                    checkMangueiraSanfonadaUma = new JCheckBox("Mangueira Sanf 1''(desc leite) - MT:");
                    checkMangueiraSanfonadaUma.setFont(new Font("", Font.PLAIN, 14));
                    checkMangueiraSanfonadaUma.setSelected(true);
                    checkMangueiraSanfonadaUma.addActionListener(this);

                    List<String> quantMangueiraSanfonadaUma = new ArrayList<String>();

                    for (double i=12.5;i<=100;i+=12.5) {

                        quantMangueiraSanfonadaUma.add(i+"");
                    }

                    SpinnerListModel modelMangueiraSanfonadaUma = new SpinnerListModel(quantMangueiraSanfonadaUma);

                    spQuantMangueiraSanfonadaUma = new JSpinner(modelMangueiraSanfonadaUma);
                    spQuantMangueiraSanfonadaUma.setPreferredSize(new Dimension(50, 7));

                    groupRBBalao = new ButtonGroup();
                    groupRBBalao.add(rbBalaoAcrilico45lt);
                    groupRBBalao.add(rbBalaoAcrilico60lt);
                    groupRBBalao.add(rbBalaoInox45lt);
                    groupRBBalao.add(rbBalaoInox60lt);

                    groupRBTubulacaoInoxLeite = new ButtonGroup();
                    groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim);
                    groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao);

                    groupRBTubulacaoInoxLeitemm = new ButtonGroup();
                    groupRBTubulacaoInoxLeitemm.add(rbTubulacaoInoxLeite50mm);
                    groupRBTubulacaoInoxLeitemm.add(rbTubulacaoInoxLeite75mm);

                    groupRBNaoTubulacaoInoxLeite = new ButtonGroup();
                    groupRBNaoTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm);
                    groupRBNaoTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm);

                    groupRBTubulacaoInoxAgua = new ButtonGroup();
                    groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim);
                    groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao);

                    groupRBTubulacaoInoxAguamm = new ButtonGroup();
                    groupRBTubulacaoInoxAguamm.add(rbTubulacaoInoxAgua38mm);
                    groupRBTubulacaoInoxAguamm.add(rbTubulacaoInoxAgua50mm);

                    groupRBNaoTubulacaoInoxAgua = new ButtonGroup();
                    groupRBNaoTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm);
                    groupRBNaoTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm);

                    groupRBTubulacaoPVC = new ButtonGroup();
                    groupRBTubulacaoPVC.add(rbTubulacaoPVCSim);
                    groupRBTubulacaoPVC.add(rbTubulacaoPVCNao);

                    groupRBTubulacaoPVCmm = new ButtonGroup();
                    groupRBTubulacaoPVCmm.add(rbTubulacaoPVC50mm);
                    groupRBTubulacaoPVCmm.add(rbTubulacaoPVC60mm);
                    groupRBTubulacaoPVCmm.add(rbTubulacaoPVC75mm);

                    groupRBNaoTubulacaoPVC = new ButtonGroup();
                    groupRBNaoTubulacaoPVC.add(rbNaoTubulacaoPVC50mm);
                    groupRBNaoTubulacaoPVC.add(rbNaoTubulacaoPVC60mm);
                    groupRBNaoTubulacaoPVC.add(rbNaoTubulacaoPVC75mm);

                    groupRBFiltroLinha = new ButtonGroup();
                    groupRBFiltroLinha.add(rbFiltroLinhaSim);
                    groupRBFiltroLinha.add(rbFiltroLinhaNao);

                    groupRBFiltroLinhamm = new ButtonGroup();
                    groupRBFiltroLinhamm.add(rbTubulacaoFiltroLinha75mm);

                    groupRBEntradaLeiteInox180 = new ButtonGroup();
                    groupRBEntradaLeiteInox180.add(rbEntradasLeiteInox180Sim);
                    groupRBEntradaLeiteInox180.add(rbEntradasLeiteInox180Nao);

                    groupRBEntradasLeiteInox180mm = new ButtonGroup();
                    groupRBEntradasLeiteInox180mm.add(rbEntradasLeiteInox18050mm);
                    groupRBEntradasLeiteInox180mm.add(rbEntradasLeiteInox18075mm);

                    groupRBEntradasAguaInoxReta = new ButtonGroup();
                    groupRBEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaSim);
                    groupRBEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaNao);

                    groupRBEntradasAguaInoxRetamm = new ButtonGroup();
                    groupRBEntradasAguaInoxRetamm.add(rbEntradasAguaInoxReta38mm);
                    groupRBEntradasAguaInoxRetamm.add(rbEntradasAguaInoxReta50mm);

                    groupRBLavador = new ButtonGroup();
                    groupRBLavador.add(rbLavadorSim);
                    groupRBLavador.add(rbLavadorNao);

                    groupRBLavadorTipo = new ButtonGroup();
                    groupRBLavadorTipo.add(rbLavadorPeDeGalinha);
                    groupRBLavadorTipo.add(rbLavadorVela);

                    pnBalao = new JPanel(new MigLayout());
                    lbImagemBalao = new JLabel();
                    lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
                    pnBalao.add(lbTituloBalao, "wrap");
                    pnBalao.add(rbBalaoAcrilico45lt, "wrap");
                    pnBalao.add(rbBalaoAcrilico60lt, "wrap");
                    pnBalao.add(rbBalaoInox45lt, "wrap");
                    pnBalao.add(rbBalaoInox60lt, "wrap");
                    pnBalao.add(lbImagemBalao, "gaptop 30,wrap");
                    pnBalao.setPreferredSize(new Dimension(220, 400));

                    pnEspacamento = new JPanel(new MigLayout());
                    pnEspacamento.add(lbTituloEspacamento, "wrap");
                    pnEspacamento.add(rbContencaoEspac115, "wrap");
                    pnEspacamento.add(rbContencaoEspac080, "wrap");

                    pnTubulacaoInoxLeite = new JPanel(new MigLayout());
                    lbImagemTubulacaoInoxLeite = new JLabel();
                    lbImagemTubulacaoInoxLeite.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-inox.png")));
                    pnTubulacaoInoxLeite.add(lbTituloTubulacaoInoxLeite, "span 3,wrap");
                    pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim, "span 3,wrap");
                    pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeite50mm, "gapleft 20,gapright 10");
                    pnTubulacaoInoxLeite.add(lbQuantTubulacaoInoxLeite50mm);
                    pnTubulacaoInoxLeite.add(spQuantTubulacaoInoxLeite50mm, "wrap");
                    pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeite75mm, "gapleft 20,gapright 10");
                    pnTubulacaoInoxLeite.add(lbQuantTubulacaoInoxLeite75mm);
                    pnTubulacaoInoxLeite.add(spQuantTubulacaoInoxLeite75mm, "wrap");
                    pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao, "span 3,wrap");
                    pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
                    pnTubulacaoInoxLeite.setPreferredSize(new Dimension(240, 400));

                    pnTubulacaoInoxAgua = new JPanel(new MigLayout());
                    lbImagemTubulacaoInoxAgua = new JLabel();
                    lbImagemTubulacaoInoxAgua.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-inox.png")));
                    pnTubulacaoInoxAgua.add(lbTituloTubulacaoInoxAgua, "span 3,wrap");
                    pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim, "span 3,wrap");
                    pnTubulacaoInoxAgua.add(rbTubulacaoInoxAgua38mm, "gapleft 20,gapright 10");
                    pnTubulacaoInoxAgua.add(lbQuantTubulacaoInoxAgua38mm);
                    pnTubulacaoInoxAgua.add(spQuantTubulacaoInoxAgua38mm, "wrap");
                    pnTubulacaoInoxAgua.add(rbTubulacaoInoxAgua50mm, "gapleft 20,gapright 10");
                    pnTubulacaoInoxAgua.add(lbQuantTubulacaoInoxAgua50mm);
                    pnTubulacaoInoxAgua.add(spQuantTubulacaoInoxAgua50mm, "wrap");
                    pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao, "span 3,wrap");
                    pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
                    pnTubulacaoInoxAgua.setPreferredSize(new Dimension(240, 400));

                    pnTubulacaoPVC = new JPanel(new MigLayout());
                    lbImagemTubulacaoPVC = new JLabel();
                    lbImagemTubulacaoPVC.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-pvc.png")));
                    pnTubulacaoPVC.add(lbTituloTubulacaoPVC, "span 3,wrap");
                    pnTubulacaoPVC.add(rbTubulacaoPVCSim, "span 3,wrap");
                    pnTubulacaoPVC.add(rbTubulacaoPVC50mm, "gapleft 20,gapright 10");
                    pnTubulacaoPVC.add(lbQuantTubulacaoPVC50mm);
                    pnTubulacaoPVC.add(spQuantTubulacaoPVC50mm, "wrap");
                    pnTubulacaoPVC.add(rbTubulacaoPVC75mm, "gapleft 20,gapright 10");
                    pnTubulacaoPVC.add(lbQuantTubulacaoPVC75mm);
                    pnTubulacaoPVC.add(spQuantTubulacaoPVC75mm, "wrap");
                    pnTubulacaoPVC.add(rbTubulacaoPVCNao, "span 3,wrap");
                    pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
                    pnTubulacaoPVC.setPreferredSize(new Dimension(240, 400));

                    pnFiltroLinha = new JPanel(new MigLayout());
                    lbImagemFiltroLinha = new JLabel();
                    lbImagemFiltroLinha.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-pvc.png")));
                    pnFiltroLinha.add(lbTituloFiltroLinha, "span 3,wrap");
                    pnFiltroLinha.add(rbFiltroLinhaSim, "span 3,wrap");
                    pnFiltroLinha.add(rbTubulacaoFiltroLinha75mm, "gapleft 20,gapright 10");
                    pnFiltroLinha.add(lbQuantTubulacaoFiltroLinha75mm);
                    pnFiltroLinha.add(spQuantTubulacaoFiltroLinha75mm, "wrap");
                    pnFiltroLinha.add(rbFiltroLinhaNao, "span 3,wrap");
                    pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,gaptop 30,wrap");
                    pnFiltroLinha.setPreferredSize(new Dimension(240, 400));

                    pnEntradasLeiteInox180 = new JPanel(new MigLayout());
                    lbImagemEntradasLeiteInox180 = new JLabel();
                    lbImagemEntradasLeiteInox180.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/entrada-leite-inox.png")));
                    pnEntradasLeiteInox180.add(lbTituloEntradasLeiteInox180, "wrap");
                    pnEntradasLeiteInox180.add(rbEntradasLeiteInox180Sim, "wrap");
                    pnEntradasLeiteInox180.add(rbEntradasLeiteInox18050mm, "gapleft 20,wrap");
                    pnEntradasLeiteInox180.add(rbEntradasLeiteInox18075mm, "gapleft 20,wrap");
                    pnEntradasLeiteInox180.add(rbEntradasLeiteInox180Nao, "wrap");
                    pnEntradasLeiteInox180.add(lbImagemEntradasLeiteInox180, "gaptop 30,wrap");

                    pnEntradasLeiteInox180.setPreferredSize(new Dimension(220, 400));

                    pnEntradasAguaInoxReta = new JPanel(new MigLayout());
                    lbImagemEntradasAguaInoxReta = new JLabel();
                    lbImagemEntradasAguaInoxReta.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tomada-agua-inox.png")));
                    pnEntradasAguaInoxReta.add(lbTituloEntradaAguaInoxReta, "wrap");
                    pnEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaSim, "wrap");
                    pnEntradasAguaInoxReta.add(rbEntradasAguaInoxReta38mm, "gapleft 20,wrap");
                    pnEntradasAguaInoxReta.add(rbEntradasAguaInoxReta50mm, "gapleft 20,wrap");
                    pnEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaNao, "wrap");
                    pnEntradasAguaInoxReta.add(lbImagemEntradasAguaInoxReta, "gaptop 30,wrap");

                    pnEntradasAguaInoxReta.setPreferredSize(new Dimension(220, 400));

                    pnLavador = new JPanel(new MigLayout());
                    lbImagemLavador = new JLabel();
                    lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-pe-de-galinha.png")));
                    pnLavador.add(lbTituloLavador, "wrap");
                    pnLavador.add(rbLavadorSim, "wrap");
                    pnLavador.add(rbLavadorPeDeGalinha, "gapleft 20,wrap");
                    pnLavador.add(rbLavadorVela, "gapleft 20,wrap");
                    pnLavador.add(rbLavadorNao, "wrap");
                    pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
                    pnLavador.setPreferredSize(new Dimension(220, 400));

                    pnContencao = new JPanel(new MigLayout());
                    lbImagemContencao = new JLabel();
                    lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencao.png")));
                    pnContencao.add(lbTituloContencao, "span 2,wrap");
                    pnContencao.add(rbContencaoSim, "span 2,wrap");
                    pnContencao.add(rbContencaoNormal, "gapleft 20");
                    pnContencao.add(spQuantContencaoNormal, "wrap");
                    pnContencao.add(rbContencaoEspecial, "gapleft 20");
                    pnContencao.add(spQuantContencaoEspecial, "wrap");
                    pnContencao.add(checkFechamentoVContencao, "gapleft 20,span 2,wrap");
                    pnContencao.add(checkEscadaFosso2Degraus, "gapleft 20,span 2,wrap");
                    pnContencao.add(checkEscadaFosso3Degraus, "gapleft 20,span 2,wrap");
                    pnContencao.add(rbContencaoNao, "span2,wrap");
                    pnContencao.add(lbImagemContencao, "gaptop 10,span 2,wrap");
                    pnContencao.setPreferredSize(new Dimension(240,400));

                    pnKitsSuporte = new JPanel(new MigLayout());
                    pnImagensKitsSuporte = new JPanel(new MigLayout());

                    lbImagemSuporteUniversal = new JLabel();
                    lbImagemSuporteUniversal.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/suporte-universal.png")));
                    lbImagemAbracadeiraInjetada = new JLabel();
                    lbImagemAbracadeiraInjetada.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/abracadeira-injetada.png")));
                    lbImagemMangueiraSanfonadaMeia = new JLabel();
                    lbImagemMangueiraSanfonadaMeia.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-sanfonada.png")));
                    lbImagemMangueiraSanfonadaUma = new JLabel();
                    lbImagemMangueiraSanfonadaUma.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-sanfonada.png")));

                    pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    // The hose images and controls appear only when soAutomacao is false; the
                    // other support items are always shown.
                    if (!soAutomacao) {

                        pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
                        pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
                    }

                    pnKitsSuporte.add(lbTituloKitSuporte, "span 2,wrap");
                    pnKitsSuporte.add(checkSuporteUniversal);
                    pnKitsSuporte.add(spQuantSuporteUniversal, "wrap");
                    pnKitsSuporte.add(checkAbracadeiraInjetada38mm);
                    pnKitsSuporte.add(spQuantAbracadeiraInjetada38mm, "wrap");
                    pnKitsSuporte.add(checkAbracadeiraInjetada50mm);
                    pnKitsSuporte.add(spQuantAbracadeiraInjetada50mm, "wrap");

                    pnKitsSuporte.add(checkAbracadeiraInjetada60mm);
                    pnKitsSuporte.add(spQuantAbracadeiraInjetada60mm, "wrap");
                    pnKitsSuporte.add(checkAbracadeiraInjetada75mm);
                    pnKitsSuporte.add(spQuantAbracadeiraInjetada75mm, "wrap");

                    if (!soAutomacao) {

                        pnKitsSuporte.add(checkMangueiraSanfonadaMeia, "span 2,wrap");
                        pnKitsSuporte.add(checkMangueiraSanfonadaUma);
                        pnKitsSuporte.add(spQuantMangueiraSanfonadaUma, "wrap");
                    }
                    else {
                        
                        // The hose checkboxes are not placed in any panel in this mode, but they
                        // were created selected. Clearing them keeps hidden items from reading as
                        // selected.
                        checkMangueiraSanfonadaMeia.setSelected(false);
                        checkMangueiraSanfonadaUma.setSelected(false);
                    }
                    pnKitsSuporte.add(pnImagensKitsSuporte, "span 2,wrap");

                    painelPaineis = new JPanel(new MigLayout());
                    // This if has no braces, so it guards only the next add; the Espaçamento panel
                    // is always added.
                    if(!soAutomacao)
                    painelPaineis.add(pnBalao, "aligny top");
                    painelPaineis.add(pnEspacamento, "aligny top,gapright 20");
                    painelPaineis.add(pnTubulacaoInoxLeite, "aligny top,gapright 20");
                    painelPaineis.add(pnTubulacaoInoxAgua, "aligny top,gapright 20");
                    painelPaineis.add(pnTubulacaoPVC, "aligny top,gapright 20");
                    painelPaineis.add(pnFiltroLinha, "aligny top,gapright 20");
                    // In soAutomacao mode the milk entry, washer, water entry and contention
                    // panels are left out, even though their controls were all built above with
                    // their defaults.
                    if(!soAutomacao) {

                        painelPaineis.add(pnEntradasLeiteInox180, "aligny top,gapright 20");
                        painelPaineis.add(pnLavador, "aligny top,gapright 20");
                        painelPaineis.add(pnEntradasAguaInoxReta, "aligny top,gapright 20");
                        painelPaineis.add(pnContencao, "aligny top,gapright 20");
                    }

                    // Calling setSelected does not fire the ActionListener, so the handler that
                    // reacts to "Não" never runs for these forced choices. The disabling, the swap
                    // of the tube image for the diameter choice and the calcularAbracadeiras call
                    // are therefore done here by hand, once for milk and once for water.
                    if (soAutomacao) {

                        rbTubulacaoInoxLeiteNao.setSelected(true);
                        rbTubulacaoInoxLeite50mm.setEnabled(false);
                        rbTubulacaoInoxLeite75mm.setEnabled(false);
                        spQuantTubulacaoInoxLeite50mm.setEnabled(false);
                        spQuantTubulacaoInoxLeite75mm.setEnabled(false);
                        rbTubulacaoInoxLeiteSim.setEnabled(false);
                        // The image is removed first so the diameter choice is appended in its
                        // place at the bottom of the panel. updateUI then refreshes a panel that
                        // is already inside painelPaineis.
                        pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
                        pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite, "gapleft 20,span 3,wrap");
                        pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm, "gapleft 20,span 3,wrap");
                        pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm, "gapleft 20,span 3,wrap");
                        pnTubulacaoInoxLeite.updateUI();
                        calcularAbracadeiras();

                        rbTubulacaoInoxAguaNao.setSelected(true);
                        rbTubulacaoInoxAgua38mm.setEnabled(false);
                        rbTubulacaoInoxAgua50mm.setEnabled(false);
                        spQuantTubulacaoInoxAgua38mm.setEnabled(false);
                        spQuantTubulacaoInoxAgua50mm.setEnabled(false);
                        rbTubulacaoInoxAguaSim.setEnabled(false);
                        pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
                        pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua, "gapleft 20,span 3,wrap");
                        pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm, "gapleft 20,span 3,wrap");
                        pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm, "gapleft 20,span 3,wrap");
                        pnTubulacaoInoxAgua.updateUI();
                        calcularAbracadeiras();
                    }
                    // The support kit panel is added last in both modes, after the soAutomacao
                    // changes.
                    painelPaineis.add(pnKitsSuporte,  "aligny top,gapright 20");

                    scrollConteudo = new JScrollPane(painelPaineis);

                }

                // The scroll area is the window size minus margins. With largura 1366 and altura
                // 768 it is 1316 × 468. The title uses the same largura - 50 width, so the two
                // line up.
                scrollConteudo.setPreferredSize(new Dimension((largura - 50), (altura - 300)));
                // Scrolls 16 pixels per step instead of Swing's default of 1.
                scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
                scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);

                painelPaineis.setOpaque(false);
                // Makes every panel and its direct children transparent so the parent background
                // shows through. Only two levels are touched. Every child is cast to JComponent,
                // so a plain AWT component added to these panels would throw ClassCastException.
                Component[] c = painelPaineis.getComponents();
                for (int i = 0; i < c.length; i++) {

                    ((JComponent) c[i]).setOpaque(false);

                    Component[] c2 = ((JComponent) c[i]).getComponents();
                    for (int j = 0; j < c2.length; j++) {

                        ((JComponent) c2[j]).setOpaque(false);
                    }
                }

                //CRIANDO BOTÕES
                btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
                btVoltar.setFont(new Font("", Font.BOLD, 18));
                btVoltar.addActionListener(this);

                btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
                btAvancar.setFont(new Font("", Font.BOLD, 18));
                btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
                btAvancar.addActionListener(this);

                btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
                btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
                btProdutosJaAdicionados.addActionListener(this);

                painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
                painelConteudo.add(scrollConteudo, "align center,wrap");

                // User types 0 and 1 also get the "Produtos Adicionados" button, so the layout
                // spans three columns; other types get two. The gap is a share of the width:
                // largura 1366 gives 375 px.
                if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1) {

                    painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
                    painelConteudoMestre.add(btVoltar, "align left,gapright " + (int) (largura * 0.275));
                    painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
                    painelConteudoMestre.add(btAvancar, "align right");
                }
                else {

                    painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
                    painelConteudoMestre.add(btVoltar, "align left,gapright 200");
                    painelConteudoMestre.add(btAvancar, "align right");
                }

                // The Universal support count follows the Normal contention size as ceil(n / 2 +
                // 1). For example, 7 gives ceil(4.5) = 5, 12 gives 7 and 2 gives 2. The spinner
                // holds one of its list's String entries, hence the cast and the parse. The
                // largest result, 7, stays inside the 1 to 100 support list.
                double quantContencao = Double.parseDouble((String)spQuantContencaoNormal.getValue());
                int quantSuporte = (int) Math.ceil((quantContencao/2)+1);
                // This replaces the construction default of 2, and because the listener is already
                // attached it fires SpinnerListenerSuporte.
                spQuantSuporteUniversal.setValue(quantSuporte+"");

                if (quantConjuntos == 1) {

                    // doClick fires the ActionListener and setSelected does not. So with a single
                    // set, "Não" for contention goes through the same actionPerformed path as a
                    // user click.
                    rbContencaoNao.doClick();
                }


                // Runs once every panel exists and the contention choice above is made, so it sees
                // the final default selections.
                calcularAbracadeiras();

                //CONFIGURAR BOTÕES DO CABEÇALHO
                bt_produto.setEnabled(false);
                bt_produto.setBackground(new Color(0, 0, 0, 100));

                bt_unfinal.setEnabled(true);
                bt_unfinal.setBackground(null);

                bt_aquecedor.setEnabled(false);
                bt_aquecedor.setBackground(new Color(0, 0, 0, 100));

                bt_medicao.setEnabled(false);
                bt_medicao.setBackground(new Color(0, 0, 0, 100));

                painelConteudo.updateUI();
                painelConteudoMestre.updateUI();

                // Restoring runs last so that the saved choices overwrite every default and
                // derived count computed above; run earlier, those defaults would replace the
                // saved choices. It runs when a previous configuration was opened, or when
                // produtosSelecionados holds exactly quantItensPasso1 + quantItensPasso2 entries.
                if (abriuConfiguracaoAnterior) {
                    
                    restaurarConfiguracoes();
                }
                else {
                    
                    if (produtosSelecionados.size() == (quantItensPasso1+quantItensPasso2)) {
                        
                        restaurarConfiguracoes();
                    } 
                }
                
       }

        catch (Exception e) {

            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; "+e.getMessage()+"!",
                    "ERRO", JOptionPane.ERROR_MESSAGE);

        }

    }

	private void formarTelaProdutosJaAdicionados(){
		try{

			JTable tbProdutosJaAdicionados = null;

			JScrollPane scrollProdutosJaAdicionados = null;
			//definir o tamanho da tabela de acordo com a quantida de item na lista
			int quantNullAux = 0;
			// Nulls are counted first so the table array has exactly one row per non-null product,
			// e.g. 5 entries with 2 nulls give 3 rows.
			for(Produto produto : produtosSelecionados) if(produto == null) quantNullAux++;
			int quantNull = quantNullAux;

			//cria o nome das colunas
			String [] colunas = {"Produto", "Quant"};

			String [][] dados = new String[produtosSelecionados.size() - quantNull][2];

			int i=0;
			for(Produto produto : produtosSelecionados){
				if(produto != null){
					dados[i][0] = produto.getDescricao();
					dados[i][1] = nfNormal.format(produto.getQuantSolicitada()) + "  " +  produto.getUNMedida();
					i++;
				}
			}


			// Read-only model: every cell rejects editing.
			TableModel modelo = new DefaultTableModel(dados, colunas) {

			    @Override
			    public boolean isCellEditable(int row, int column) {
			        //all cells false
			        return false;
			    }
			};

			tbProdutosJaAdicionados = new JTable(modelo);
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
			tbProdutosJaAdicionados.setRowHeight(25);
			// Auto-resize is off so the preferred widths below are kept; wide content scrolls
			// horizontally instead.
			tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			//definir o tamanho da letra
			tbProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 13));

			DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
			cellRender.setHorizontalAlignment(SwingConstants.CENTER);

			//aplicar as configuracoes da tabela
			for(int numCol=0; numCol<tbProdutosJaAdicionados.getColumnCount(); numCol++){
				//alinhar os valores ao centro
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
			}

			// Set after the loop so the description column overrides the 120 applied to every
			// column.
			tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);

			scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);


			//botao para fechar o frame
			btFecharProdutosJaAdicionados = new JButton("  Fechar    ",new ImageIcon(this.getClass().getResource("/imagens/iconeFechar.png")));
			btFecharProdutosJaAdicionados.setFont(new Font("", Font.BOLD, 15));
			// Closing by button restores the three navigation buttons and disposes the frame.
			btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					frameProdutosJaAdicionados.dispose();
				}
			});

			//criar o despositor de componentes
			frameProdutosJaAdicionados = new JFrame();
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());
			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados, "align center,wrap");
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.setSize(550,500);
			frameProdutosJaAdicionados.setLocation((int)(largura*0.20),100);

			//evento para caso seja precionado o "X" do Frame
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
				 public void windowClosing(WindowEvent ev){
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
				}
			});

			frameProdutosJaAdicionados.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frameProdutosJaAdicionados.setResizable(false);
			frameProdutosJaAdicionados.setVisible(true);

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
	}

	class SpinnerListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
        	try{
        		// Recalculation runs only while containment is chosen and
        		// produtosSelecionados.size() differs from quantItensPasso1 + quantItensPasso2;
        		// otherwise the spinners keep whatever they hold.
        		if(rbContencaoSim.isSelected() && produtosSelecionados.size() != quantItensPasso1 + quantItensPasso2) {

        			// Stays at 1 when none of the three containment types is selected.
        			int quantSuportes = 1;
			    	if(rbContencaoNormal.isSelected()){
			    		// The cast assumes this spinner holds String values; any other value type
			    		// throws ClassCastException, which is only printed below.
			    		double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
			    		// Worked example: 5 normal units give ceil(2.5) + 1 = 4 supports, and 4
			    		// units give 2 + 1 = 3.
			    		quantSuportes = (int) Math.ceil(quantContencao/2) + 1;
			    	}
			    	else if(rbContencaoEspecial.isSelected()) quantSuportes = Integer.parseInt(spQuantContencaoEspecial.getValue()+"") +1;
			    	else if(rbContencaoAutoSustentavel.isSelected()) quantSuportes = Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"") +1;

			    	// Stored as a String to match the cast-free parse in calcularAbracadeiras.
			    	spQuantSuporteUniversal.setValue(quantSuportes+"");

			    	// Must run after the support count is set, because calcularAbracadeiras reads
			    	// it back from spQuantSuporteUniversal.
			    	calcularAbracadeiras();
        		}
        	}catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
    }

	/**
	 * A direct change to the support count only recalculates the clamps; it does not recompute
	 * supports.
	 */
	class SpinnerListenerSuporte implements ChangeListener {
       public void stateChanged(ChangeEvent e) {
       	try{
       		calcularAbracadeiras();

       	}catch (Exception ex) {
       		ex.printStackTrace();
       	}
       }

   }

	/**
	 * Sets each clamp spinner to one clamp per support for every pipe using that size, plus one
	 * spare. A size with no pipe gets its check box cleared and its spinner disabled.
	 */
	public void calcularAbracadeiras(){
		//calculo de todas as abracadeiras necessesidades p/ os componentes abaixo (de acordo com a quantidade de suportes recomendados)
				    	//A cada suporte deve-se adicionar uma nova abracadeira p/ fixa-la

						int quantSuportes = Integer.parseInt(spQuantSuporteUniversal.getValue()+"");

		    	// This branch ignores the diameter radio buttons and fills only the 38mm and 50mm
		    	// clamps.
		    	if(isTauraSelected){
		    		int quantAb38 = 0;
		    		int quantAb50 = 0;

		    		if(rbTubulacaoInoxLeiteSim.isSelected()) quantAb50 += quantSuportes;
		    		if(rbTubulacaoInoxAguaSim.isSelected()) quantAb38 += quantSuportes;
		    		if(rbTubulacaoPVCSim.isSelected()) quantAb50 += quantSuportes;

		    		// An unused size is forced to 1, so its disabled spinner still shows 2.
		    		if(quantAb38 == 0) {
		    			quantAb38 = 1;
		    			checkAbracadeiraInjetada38mm.setSelected(false);
		    			spQuantAbracadeiraInjetada38mm.setEnabled(false);
		    		}
		    		else {
		    			checkAbracadeiraInjetada38mm.setSelected(true);
		    			spQuantAbracadeiraInjetada38mm.setEnabled(true);
		    		}
		    		if(quantAb50 == 0) {
		    			quantAb50 = 1;
		    			checkAbracadeiraInjetada50mm.setSelected(false);
		    			spQuantAbracadeiraInjetada50mm.setEnabled(false);
		    		}
		    		else {
		    			checkAbracadeiraInjetada50mm.setSelected(true);
		    			spQuantAbracadeiraInjetada50mm.setEnabled(true);
		    		}

		    		// Worked example: milk pipe and PVC with 3 supports give quantAb50 = 6, so the
		    		// spinner shows 7.
		    		spQuantAbracadeiraInjetada38mm.setValue(quantAb38+1+"");
		    		spQuantAbracadeiraInjetada50mm.setValue(quantAb50+1+"");
		    	}
		    	else{
		    		int quantAb38 = 0;
		    		int quantAb50 = 0;
		    		int quantAb60 = 0;
		    		int quantAb75 = 0;

		    		if(rbTubulacaoInoxLeiteSim.isSelected()){
		    			if(rbTubulacaoInoxLeite50mm.isSelected()) quantAb50 += quantSuportes;
		    			if(rbTubulacaoInoxLeite75mm.isSelected()) quantAb75 += quantSuportes;
		    		}
		    		if(rbTubulacaoInoxAguaSim.isSelected()){
		    			if(rbTubulacaoInoxAgua38mm.isSelected()) quantAb38 += quantSuportes;
		    			if(rbTubulacaoInoxAgua50mm.isSelected()) quantAb50 += quantSuportes;
		    		}
		    		if(rbTubulacaoPVCSim.isSelected()){
		    			if(rbTubulacaoPVC50mm.isSelected()) quantAb50 += quantSuportes;
		    			if(rbTubulacaoPVC60mm.isSelected()) quantAb60 += quantSuportes;
		    			if(rbTubulacaoPVC75mm.isSelected()) quantAb75 += quantSuportes;
		    		}
		    		if(rbFiltroLinhaSim.isSelected()){
		    			if(rbTubulacaoFiltroLinha63mm.isSelected()) quantAb60 += quantSuportes;
		    			if(rbTubulacaoFiltroLinha75mm.isSelected()) quantAb75 += quantSuportes;
		    		}

		    		if(quantAb38 == 0) {
		    			quantAb38 = 1;
		    			checkAbracadeiraInjetada38mm.setSelected(false);
		    			spQuantAbracadeiraInjetada38mm.setEnabled(false);
		    		}
		    		else {
		    			checkAbracadeiraInjetada38mm.setSelected(true);
		    			spQuantAbracadeiraInjetada38mm.setEnabled(true);
		    		}
		    		if(quantAb50 == 0) {
		    			quantAb50 = 1;
		    			checkAbracadeiraInjetada50mm.setSelected(false);
		    			spQuantAbracadeiraInjetada50mm.setEnabled(false);
		    		}
		    		else {
		    			checkAbracadeiraInjetada50mm.setSelected(true);
		    			spQuantAbracadeiraInjetada50mm.setEnabled(true);
		    		}
		    		if(quantAb60 == 0) {
		    			quantAb60 = 1;
		    			checkAbracadeiraInjetada60mm.setSelected(false);
		    			spQuantAbracadeiraInjetada60mm.setEnabled(false);
		    		}
		    		else {
		    			checkAbracadeiraInjetada60mm.setSelected(true);
		    			spQuantAbracadeiraInjetada60mm.setEnabled(true);
		    		}
		    		if(quantAb75 == 0) {
		    			quantAb75 = 1;
		    			checkAbracadeiraInjetada75mm.setSelected(false);
		    			spQuantAbracadeiraInjetada75mm.setEnabled(false);
		    		}
		    		else {
		    			checkAbracadeiraInjetada75mm.setSelected(true);
		    			spQuantAbracadeiraInjetada75mm.setEnabled(true);
		    		}

		    		spQuantAbracadeiraInjetada38mm.setValue(quantAb38+1+"");
		    		spQuantAbracadeiraInjetada50mm.setValue(quantAb50+1+"");
		    		spQuantAbracadeiraInjetada60mm.setValue(quantAb60+1+"");
		    		spQuantAbracadeiraInjetada75mm.setValue(quantAb75+1+"");
		    	}
	}

    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == rbAeradorSim) {
            // Adding a component that is already in this panel moves it to the end rather than
            // duplicating it. updateUI makes the panel lay itself out again after the change.
            pnAerador.add(lbImagemAerador, "gaptop 30,wrap");
            pnAerador.updateUI();
        }

        if (e.getSource() == rbAeradorNao) {
            pnAerador.remove(lbImagemAerador);
            pnAerador.updateUI();
        }

        if (e.getSource() == rbFiltroSim) {
            pnFiltro.add(lbImagemFiltro, "gaptop 30,wrap");
            pnFiltro.updateUI();
        }

        if (e.getSource() == rbFiltroNao) {
            pnFiltro.remove(lbImagemFiltro);
            pnFiltro.updateUI();
        }

        if (e.getSource() == rbBalaoInox) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }

        if (e.getSource() == rbBalaoAcrilico) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }

        if (e.getSource() == rbContencaoEspac115) {
            // Tubing lengths follow set count and cow spacing. With 1.15 m spacing, 6 or more sets
            // give 12 and 11 or more give 18. The second block runs after the first, so 11 sets
            // ends at 18, and fewer than 6 sets changes nothing.
            if (quantConjuntos >= 6) {
                // Spinner values are Strings throughout: they are written as text here and read
                // back with a (String) cast and parseInt. A model holding Integers would break
                // every cast below.
                spQuantTubulacaoInoxLeite50mm.setValue("12");
                spQuantTubulacaoInoxAgua38mm.setValue("12");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("12");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("12");
                    spQuantTubulacaoInoxAgua50mm.setValue("12");
                    spQuantTubulacaoFiltroLinha63mm.setValue("12");
                    spQuantTubulacaoFiltroLinha75mm.setValue("12");
                    spQuantTubulacaoPVC50mm.setValue("12");
                    spQuantTubulacaoPVC60mm.setValue("12");
                    spQuantTubulacaoPVC75mm.setValue("12");
                }
            }
            if (quantConjuntos >= 11) {
                spQuantTubulacaoInoxLeite50mm.setValue("18");
                spQuantTubulacaoInoxAgua38mm.setValue("18");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("18");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("18");
                    spQuantTubulacaoInoxAgua50mm.setValue("18");
                    spQuantTubulacaoFiltroLinha63mm.setValue("18");
                    spQuantTubulacaoFiltroLinha75mm.setValue("18");
                    spQuantTubulacaoPVC50mm.setValue("18");
                    spQuantTubulacaoPVC60mm.setValue("18");
                    spQuantTubulacaoPVC75mm.setValue("18");
                }
            }
        }

        // With 0.80 m spacing, 18 needs 13 or more sets. For example 11 or 12 sets stay at 12.
        if (e.getSource() == rbContencaoEspac080) {
            if (quantConjuntos >= 6) {
                spQuantTubulacaoInoxLeite50mm.setValue("12");
                spQuantTubulacaoInoxAgua38mm.setValue("12");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("12");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("12");
                    spQuantTubulacaoInoxAgua50mm.setValue("12");
                    spQuantTubulacaoFiltroLinha63mm.setValue("12");
                    spQuantTubulacaoFiltroLinha75mm.setValue("12");
                    spQuantTubulacaoPVC50mm.setValue("12");
                    spQuantTubulacaoPVC60mm.setValue("12");
                    spQuantTubulacaoPVC75mm.setValue("12");
                }
            }
            if (quantConjuntos >= 13) {
                spQuantTubulacaoInoxLeite50mm.setValue("18");
                spQuantTubulacaoInoxAgua38mm.setValue("18");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("18");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("18");
                    spQuantTubulacaoInoxAgua50mm.setValue("18");
                    spQuantTubulacaoFiltroLinha63mm.setValue("18");
                    spQuantTubulacaoFiltroLinha75mm.setValue("18");
                    spQuantTubulacaoPVC50mm.setValue("18");
                    spQuantTubulacaoPVC60mm.setValue("18");
                    spQuantTubulacaoPVC75mm.setValue("18");
                }
            }
        }

        // Tubing handlers for this product line have a single size each. The other line, which
        // offers several diameters, is handled further down under !isTauraSelected.
        if (e.getSource() == rbTubulacaoInoxLeiteSim && isTauraSelected) {
            spQuantTubulacaoInoxLeite50mm.setEnabled(true);
            pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxLeite.updateUI();
            // calcularAbracadeiras is called last, after enabled state and selection have been
            // updated.
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoInoxLeiteNao && isTauraSelected) {
            spQuantTubulacaoInoxLeite50mm.setEnabled(false);
            pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
            pnTubulacaoInoxLeite.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoInoxAguaSim && isTauraSelected) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(true);
            pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxAgua.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoInoxAguaNao && isTauraSelected) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
            pnTubulacaoInoxAgua.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCSim && isTauraSelected) {
            spQuantTubulacaoPVC.setEnabled(true);
            pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
            pnTubulacaoPVC.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCNao && isTauraSelected) {
            spQuantTubulacaoPVC.setEnabled(false);
            pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
            pnTubulacaoPVC.updateUI();
            calcularAbracadeiras();
        }
        
        // The panel is emptied and refilled so the entradas image always comes before the tomada
        // image, whichever box was clicked. The washer image is removed here too and is not added
        // back.
        if (e.getSource() == checkEntradasLeite) {
            pnDemaisComponentes.remove(lbImagemEntradasLeite);
            pnDemaisComponentes.remove(lbImagemTomadaInox);
            pnDemaisComponentes.remove(lbImagemLavador);
            if (checkEntradasLeite.isSelected()) {
                pnDemaisComponentes.add(lbImagemEntradasLeite, "gaptop 30,wrap");
            }
            if (checkTomadaInox.isSelected()) {
                pnDemaisComponentes.add(lbImagemTomadaInox, "gaptop 10,wrap");
            }
            pnDemaisComponentes.updateUI();
        }
        
        if (e.getSource() == checkTomadaInox) {
            pnDemaisComponentes.remove(lbImagemEntradasLeite);
            pnDemaisComponentes.remove(lbImagemTomadaInox);
            pnDemaisComponentes.remove(lbImagemLavador);
            if (checkEntradasLeite.isSelected()) {
                pnDemaisComponentes.add(lbImagemEntradasLeite, "gaptop 30,wrap");
            }
            if (checkTomadaInox.isSelected()) {
                pnDemaisComponentes.add(lbImagemTomadaInox, "gaptop 10,wrap");
            }
            pnDemaisComponentes.updateUI();
        }

        if (e.getSource() == rbContencaoSim) {
            rbContencaoNormal.setEnabled(true);
            rbContencaoEspecial.setEnabled(true);
            rbContencaoAutoSustentavel.setEnabled(true);
            checkFechamentoVContencao.setEnabled(true);
            checkEscadaFosso2Degraus.setEnabled(true);
            checkEscadaFosso3Degraus.setEnabled(true);
            if (rbContencaoNormal.isSelected()) {
                spQuantContencaoNormal.setEnabled(true);
            } else if (rbContencaoEspecial.isSelected()) {
                spQuantContencaoEspecial.setEnabled(true);
            } else if (rbContencaoAutoSustentavel.isSelected()) {
                spQuantContencaoAutoSustentavel.setEnabled(true);
            }
            pnContencao.add(lbImagemContencao, "gaptop 20,span 2,wrap");
            pnContencao.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbContencaoNao) {
            rbContencaoNormal.setEnabled(false);
            spQuantContencaoNormal.setEnabled(false);
            rbContencaoEspecial.setEnabled(false);
            spQuantContencaoEspecial.setEnabled(false);
            rbContencaoAutoSustentavel.setEnabled(false);
            spQuantContencaoAutoSustentavel.setEnabled(false);
            checkFechamentoVContencao.setEnabled(false);
            checkEscadaFosso2Degraus.setEnabled(false);
            checkEscadaFosso3Degraus.setEnabled(false);
            pnContencao.remove(lbImagemContencao);
            pnContencao.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbContencaoNormal) {
            spQuantContencaoNormal.setEnabled(true);
            spQuantContencaoEspecial.setEnabled(false);
            spQuantContencaoAutoSustentavel.setEnabled(false);
            double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
            // Supports for normal contention: ceil(baias / 2) + 1. For example 5 bays gives 3 + 1
            // = 4 and 4 bays gives 3.
            int quantSuporte = ((int) Math.ceil(quantContencao / 2)) + 1;
            spQuantSuporteUniversal.setValue(quantSuporte + "");
            calcularAbracadeiras();
            lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencao.png")));
            lbImagemContencao.updateUI();
            pnContencao.updateUI();
        }

        if (e.getSource() == rbContencaoEspecial) {
            spQuantContencaoEspecial.setEnabled(true);
            spQuantContencaoNormal.setEnabled(false);
            spQuantContencaoAutoSustentavel.setEnabled(false);
            // Especial and auto-sustentável contention need one support per bay plus one. For
            // example 4 bays gives 5.
            spQuantSuporteUniversal.setValue((Integer.parseInt(spQuantContencaoEspecial.getValue() + "") + 1) + "");
            calcularAbracadeiras();
            lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencao.png")));
            lbImagemContencao.updateUI();
            pnContencao.updateUI();
        }

        if (e.getSource() == rbContencaoAutoSustentavel) {
            spQuantContencaoAutoSustentavel.setEnabled(true);
            spQuantContencaoNormal.setEnabled(false);
            spQuantContencaoEspecial.setEnabled(false);
            spQuantSuporteUniversal.setValue((Integer.parseInt(spQuantContencaoAutoSustentavel.getValue() + "") + 1) + "");
            calcularAbracadeiras();
            lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencaoAutoSustentavel.png")));
            lbImagemContencao.updateUI();
            pnContencao.updateUI();
        }

        // All kit images are removed and re-added in a fixed order: suporte, abraçadeira, half
        // mangueira, one-metre mangueira. Removing a component that is not in the container does
        // nothing, so this is safe when an image was not shown.
        if (e.getSource() == checkSuporteUniversal) {
            pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkSuporteUniversal.isSelected()) {
                spQuantSuporteUniversal.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
            } else {
                spQuantSuporteUniversal.setEnabled(false);
            }
            
            // One abraçadeira image stands for every size. It stays visible while any size is
            // ticked, but this product line only looks at 38mm and 50mm.
            if (isTauraSelected) {
                if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected()) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                }
            } else {
                if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                } 
            }

            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }
            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada38mm) {
            // The suporte image is not removed, so it stays above the re-added images.
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada38mm.isSelected()) {
                spQuantAbracadeiraInjetada38mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada38mm.setEnabled(false);
                if (isTauraSelected) {
                    if (checkAbracadeiraInjetada50mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    }
                } else {
                    if (checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    } 
                }
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }
            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada50mm) {
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada50mm.isSelected()) {
                spQuantAbracadeiraInjetada50mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada50mm.setEnabled(false);
                if (isTauraSelected) {
                    if (checkAbracadeiraInjetada38mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    }
                } else {
                    if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    } 
                }
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }
            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada60mm) {
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada60mm.isSelected()) {
                spQuantAbracadeiraInjetada60mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada60mm.setEnabled(false);
                if ((checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected())) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                } 
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }

            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada75mm) {
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada75mm.isSelected()) {
                spQuantAbracadeiraInjetada75mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada75mm.setEnabled(false);
                if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected()) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                } 
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }

            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkMangueiraSanfonadaMeia) {
            // Only this image is re-added, so it moves after the one-metre mangueira image when
            // that one is showing.
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkMangueiraSanfonadaUma) {
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            if (checkMangueiraSanfonadaUma.isSelected()) {
                spQuantMangueiraSanfonadaUma.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            } else {
                spQuantMangueiraSanfonadaUma.setEnabled(false);
            }
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == rbBalaoInox45lt || e.getSource() == rbBalaoInox60lt) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }
        
        if (e.getSource() == rbBalaoAcrilico45lt || e.getSource() == rbBalaoAcrilico60lt) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }
        
        // Any 60lt balão choice also recalculates abraçadeiras, in addition to the icon change
        // above.
        if (e.getSource() == rbBalaoInox60lt || e.getSource() == rbBalaoAcrilico60lt) {
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbBalaoInox45lt) {
            
        }
        
        if (e.getSource() == rbTubulacaoInoxLeiteSim && !isTauraSelected) {
            rbTubulacaoInoxLeite50mm.setEnabled(true);
            rbTubulacaoInoxLeite75mm.setEnabled(true);
            if (rbTubulacaoInoxLeite50mm.isSelected()) {
                spQuantTubulacaoInoxLeite50mm.setEnabled(true);
            }
            if (rbTubulacaoInoxLeite75mm.isSelected()) {
                spQuantTubulacaoInoxLeite75mm.setEnabled(true);
            }
            // The Não-only diameter radios and their label are removed when tubing is chosen and
            // re-added by the Não handler below.
            pnTubulacaoInoxLeite.remove(lbNaoTubulacaoInoxLeite);
            pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite50mm);
            pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite75mm);
            pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxLeite.updateUI();
            // 50mm milk tubing rules out 50mm water tubing and forces the 50mm milk entry. 75mm
            // milk re-enables 50mm water and forces the 75mm entry.
            if (rbTubulacaoInoxLeite50mm.isSelected()) {
                if (rbTubulacaoInoxAguaSim.isSelected()) {
                    rbTubulacaoInoxAgua50mm.setEnabled(false);
                    spQuantTubulacaoInoxAgua50mm.setEnabled(false);
                }
                if (rbEntradasLeiteInox180Sim.isSelected()) {
                    rbEntradasLeiteInox18050mm.setEnabled(true);
                    rbEntradasLeiteInox18050mm.setSelected(true);
                    rbEntradasLeiteInox18075mm.setEnabled(false);
                }
            }
            if (rbTubulacaoInoxLeite75mm.isSelected()) {
                if (rbTubulacaoInoxAguaSim.isSelected()) {
                    rbTubulacaoInoxAgua50mm.setEnabled(true);
                    spQuantTubulacaoInoxAgua50mm.setEnabled(true);
                }
                if (rbEntradasLeiteInox180Sim.isSelected()) {
                    rbEntradasLeiteInox18050mm.setEnabled(false);
                    rbEntradasLeiteInox18075mm.setEnabled(true);
                    rbEntradasLeiteInox18075mm.setSelected(true);
                }
            }
            calcularAbracadeiras();
        }
        
        // 50mm milk forces 38mm water and 38mm water entries, and relabels the half mangueira as 1
        // 1/2''. The 75mm handler relabels it 2''.
        if (e.getSource() == rbTubulacaoInoxLeite50mm) {
            spQuantTubulacaoInoxLeite50mm.setEnabled(true);
            spQuantTubulacaoInoxLeite75mm.setEnabled(false);
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                rbTubulacaoInoxAgua38mm.setEnabled(true);
                rbTubulacaoInoxAgua38mm.setSelected(true);
                spQuantTubulacaoInoxAgua38mm.setEnabled(true);
                rbTubulacaoInoxAgua50mm.setEnabled(false);
                spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            }
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta38mm.setSelected(true);
                rbEntradasAguaInoxReta50mm.setEnabled(false);
            }
            if (rbEntradasLeiteInox180Sim.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(true);
                rbEntradasLeiteInox18050mm.setSelected(true);
                rbEntradasLeiteInox18075mm.setEnabled(false);
            }
            checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 1 1/2'' (1MT)");
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxLeite75mm) {
            spQuantTubulacaoInoxLeite75mm.setEnabled(true);
            spQuantTubulacaoInoxLeite50mm.setEnabled(false);
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                rbTubulacaoInoxAgua38mm.setEnabled(true);
                rbTubulacaoInoxAgua50mm.setEnabled(true);
            }
            if (rbEntradasLeiteInox180Sim.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(false);
                rbEntradasLeiteInox18075mm.setEnabled(true);
                rbEntradasLeiteInox18075mm.setSelected(true);
            }
            checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 2'' (1MT)");
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxLeiteNao && !isTauraSelected) {
            rbTubulacaoInoxLeite50mm.setEnabled(false);
            rbTubulacaoInoxLeite75mm.setEnabled(false);
            spQuantTubulacaoInoxLeite50mm.setEnabled(false);
            spQuantTubulacaoInoxLeite75mm.setEnabled(false);
            pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
            // Without milk tubing the user still picks a diameter with the Não radios. That choice
            // drives the milk entry size and which tubing product is appended with quantity 0.
            pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxLeite.updateUI();
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                rbTubulacaoInoxAgua50mm.setEnabled(true);
            }
            if (rbEntradasLeiteInox180Sim.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(true);
                rbEntradasLeiteInox18075mm.setEnabled(true);
                if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
                    rbEntradasLeiteInox18050mm.setSelected(true);
                }
                if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
                    rbEntradasLeiteInox18075mm.setSelected(true);
                }
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbNaoTubulacaoInoxLeite50mm && !isTauraSelected) {
            rbEntradasLeiteInox18050mm.setSelected(true);
        }
        
        if (e.getSource() == rbNaoTubulacaoInoxLeite75mm && !isTauraSelected) {
            rbEntradasLeiteInox18075mm.setSelected(true);
        }
        
        if (e.getSource() == rbTubulacaoInoxAguaSim && !isTauraSelected) {
            // A 60lt balão preselects 50mm water, but the check below then selects 38mm whenever
            // 75mm milk is not chosen and milk tubing is on. The milk-diameter rule therefore
            // takes precedence.
            if (rbBalaoAcrilico60lt.isSelected() || rbBalaoInox60lt.isSelected()) {
                rbTubulacaoInoxAgua50mm.setSelected(true);
            } else {
                rbTubulacaoInoxAgua38mm.setEnabled(true);
            }
            rbTubulacaoInoxAgua50mm.setEnabled(true);
            if (rbTubulacaoInoxLeite75mm.isSelected() || rbTubulacaoInoxLeiteNao.isSelected()) {
                rbTubulacaoInoxAgua50mm.setEnabled(true);
            } else {
                rbTubulacaoInoxAgua38mm.setSelected(true);
            }
            if (rbTubulacaoInoxAgua38mm.isSelected()) {
                spQuantTubulacaoInoxAgua38mm.setEnabled(true);
                spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            }
            if (rbTubulacaoInoxAgua50mm.isSelected()) {
                spQuantTubulacaoInoxAgua50mm.setEnabled(true);
                spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            }
            pnTubulacaoInoxAgua.remove(lbNaoTubulacaoInoxAgua);
            pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua38mm);
            pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua50mm);
            pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxAgua.updateUI();
            if (rbTubulacaoInoxAgua38mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta38mm.setSelected(true);
                rbEntradasAguaInoxReta50mm.setEnabled(false);
            } 
            if (rbTubulacaoInoxAgua50mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(false);
                rbEntradasAguaInoxReta50mm.setEnabled(true);
                rbEntradasAguaInoxReta50mm.setSelected(true);
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxAgua38mm) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(true);
            spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta38mm.setSelected(true);
                rbEntradasAguaInoxReta50mm.setEnabled(false);
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxAgua50mm) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            spQuantTubulacaoInoxAgua50mm.setEnabled(true);
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(false);
                rbEntradasAguaInoxReta50mm.setEnabled(true);
                rbEntradasAguaInoxReta50mm.setSelected(true);
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxAguaNao && !isTauraSelected) {
            rbTubulacaoInoxAgua38mm.setEnabled(false);
            rbTubulacaoInoxAgua50mm.setEnabled(false);
            spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
            pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxAgua.updateUI();
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta50mm.setEnabled(true);
            }
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCSim && !isTauraSelected) {
            // A 60lt balão preselects 75mm PVC and leaves 50mm and 60mm as they were. Other balões
            // enable all three.
            if (rbBalaoAcrilico60lt.isSelected() || rbBalaoInox60lt.isSelected()) {
                rbTubulacaoPVC75mm.setSelected(true);
            } else {
                rbTubulacaoPVC50mm.setEnabled(true);
                rbTubulacaoPVC60mm.setEnabled(true);
            }
            rbTubulacaoPVC75mm.setEnabled(true);
            if (rbTubulacaoPVC50mm.isSelected()) {
                spQuantTubulacaoPVC50mm.setEnabled(true);
            }
            if (rbTubulacaoPVC60mm.isSelected()) {
                spQuantTubulacaoPVC60mm.setEnabled(true);
            }
            if (rbTubulacaoPVC75mm.isSelected()) {
                spQuantTubulacaoPVC75mm.setEnabled(true);
            }
            pnTubulacaoPVC.remove(lbNaoTubulacaoPVC);
            pnTubulacaoPVC.remove(rbNaoTubulacaoPVC50mm);
            pnTubulacaoPVC.remove(rbNaoTubulacaoPVC60mm);
            pnTubulacaoPVC.remove(rbNaoTubulacaoPVC75mm);
            pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
            pnTubulacaoPVC.updateUI();
            // Filtro de linha Sim is enabled by PVC Sim, 60mm and 75mm. Choosing 50mm does not
            // change it.
            rbFiltroLinhaSim.setEnabled(true);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVC50mm) {
            spQuantTubulacaoPVC50mm.setEnabled(true);
            spQuantTubulacaoPVC60mm.setEnabled(false);
            spQuantTubulacaoPVC75mm.setEnabled(false);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVC60mm) {
            spQuantTubulacaoPVC50mm.setEnabled(false);
            spQuantTubulacaoPVC60mm.setEnabled(true);
            spQuantTubulacaoPVC75mm.setEnabled(false);
            rbFiltroLinhaSim.setEnabled(true);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVC75mm) {
            spQuantTubulacaoPVC50mm.setEnabled(false);
            spQuantTubulacaoPVC60mm.setEnabled(false);
            spQuantTubulacaoPVC75mm.setEnabled(true);
            rbFiltroLinhaSim.setEnabled(true);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCNao && !isTauraSelected) {
            rbTubulacaoPVC50mm.setEnabled(false);
            rbTubulacaoPVC60mm.setEnabled(false);
            rbTubulacaoPVC75mm.setEnabled(false);
            spQuantTubulacaoPVC50mm.setEnabled(false);
            spQuantTubulacaoPVC60mm.setEnabled(false);
            spQuantTubulacaoPVC75mm.setEnabled(false);
            pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
            pnTubulacaoPVC.add(lbNaoTubulacaoPVC, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.add(rbNaoTubulacaoPVC50mm, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.add(rbNaoTubulacaoPVC60mm, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.add(rbNaoTubulacaoPVC75mm, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbFiltroLinhaSim && !isTauraSelected) {
            rbTubulacaoFiltroLinha63mm.setEnabled(true);
            // Both filtro de linha spinners are enabled regardless of which diameter radio is
            // selected.
            spQuantTubulacaoFiltroLinha63mm.setEnabled(true);
            rbTubulacaoFiltroLinha75mm.setEnabled(true);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
            pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,gaptop 30,wrap");
            pnFiltroLinha.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbFiltroLinhaNao && !isTauraSelected) {
            rbTubulacaoFiltroLinha63mm.setEnabled(false);
            spQuantTubulacaoFiltroLinha63mm.setEnabled(false);
            rbTubulacaoFiltroLinha75mm.setEnabled(false);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
            pnFiltroLinha.remove(lbImagemFiltroLinha);
            pnFiltroLinha.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoFiltroLinha63mm) {
            spQuantTubulacaoFiltroLinha63mm.setEnabled(true);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoFiltroLinha75mm) {
            spQuantTubulacaoFiltroLinha63mm.setEnabled(false);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbEntradasLeiteInox180Sim) {
            if (rbTubulacaoInoxLeiteSim.isSelected()) {
                if (rbTubulacaoInoxLeite50mm.isSelected()) {
                    rbEntradasLeiteInox18050mm.setEnabled(true);
                    rbEntradasLeiteInox18050mm.setSelected(true);
                }
                if (rbTubulacaoInoxLeite75mm.isSelected()) {
                    rbEntradasLeiteInox18075mm.setSelected(true);
                    rbEntradasLeiteInox18075mm.setEnabled(true);
                }
            } 
            if (rbTubulacaoInoxLeiteNao.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(true);
                rbEntradasLeiteInox18075mm.setEnabled(true);
            } 
            // The image is added whichever diameter applies. When milk tubing is off both entry
            // sizes stay enabled.
            pnEntradasLeiteInox180.add(lbImagemEntradasLeiteInox180, "gaptop 30,wrap");
            pnEntradasLeiteInox180.updateUI();
        }
        
        if (e.getSource() == rbEntradasLeiteInox180Nao) {
            rbEntradasLeiteInox18050mm.setEnabled(false);
            rbEntradasLeiteInox18075mm.setEnabled(false);
            pnEntradasLeiteInox180.remove(lbImagemEntradasLeiteInox180);
            pnEntradasLeiteInox180.updateUI();
        }
        
        if (e.getSource() == rbLavadorSim) {
            rbLavadorPeDeGalinha.setEnabled(true);
            rbLavadorVela.setEnabled(true);
            pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
            pnLavador.updateUI();
            // Water entry labels follow the washer. Pé de galinha, or no washer, gives
            // quantConjuntos + 1 units, +2 on linha baixa, so 8 sets shows 9 or 10. The vela
            // washer gives 1, or 2 on linha baixa.
            if (rbLavadorPeDeGalinha.isSelected()) {
                if (isTauraSelected) {
                    checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                } else if (isLinhaBaixa) {
                    rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 2) + "") + " UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 2) + "") + " UN)");
                } else {
                    rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 1) + "") + " UN)");
                }
            } else {
                if (isTauraSelected) {
                    checkTomadaInox.setText("Tomada de água Inox Reta 38mm (1 UN)");
                } else if (isLinhaBaixa) {
                    rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
                } else {
                    rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
                }
            }
        }
        
        if (e.getSource() == rbLavadorNao) {
            rbLavadorPeDeGalinha.setEnabled(false);
            rbLavadorVela.setEnabled(false);
            pnLavador.remove(lbImagemLavador);
            pnLavador.updateUI();
            if (isTauraSelected) {
                checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + ((quantConjuntos + 1) + "") + " UN)");
            } else if (isLinhaBaixa) {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 2) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 2) + "") + " UN)");
            } else {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 1) + "") + " UN)");
            }
        }
        
        if (e.getSource() == rbLavadorPeDeGalinha) {
            lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-pe-de-galinha.png")));
            lbImagemLavador.updateUI();
            pnLavador.updateUI();
            if (isTauraSelected) {
                checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + ((quantConjuntos + 1) + "") + " UN)");
            } else if (isLinhaBaixa) {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 2) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 2) + "") + " UN)");
            } else {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 1) + "") + " UN)");
            }
        }
        
        if (e.getSource() == rbLavadorVela) {
            lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela.png")));
            lbImagemLavador.updateUI();
            pnLavador.updateUI();
            if (isTauraSelected) {
                checkTomadaInox.setText("Tomada de água Inox Reta 38mm (1 UN)");
            } else if (isLinhaBaixa) {
                rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
            } else {
                rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
            }
        }
        
        if (e.getSource() == rbEntradasAguaInoxRetaSim) {
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                if (rbTubulacaoInoxAgua38mm.isSelected()) {
                    rbEntradasAguaInoxReta38mm.setSelected(true);
                    rbEntradasAguaInoxReta38mm.setEnabled(true);
                }
                if (rbTubulacaoInoxAgua50mm.isSelected()) {
                    rbEntradasAguaInoxReta50mm.setSelected(true);
                    rbEntradasAguaInoxReta50mm.setEnabled(true);
                }
            }
            // Without water tubing both entry sizes stay enabled for the user to pick.
            if (rbTubulacaoInoxAguaNao.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta50mm.setEnabled(true);
            }
            pnEntradasAguaInoxReta.add(lbImagemEntradasAguaInoxReta, "gaptop 30,wrap");
            pnEntradasAguaInoxReta.updateUI();
        }
        
        if (e.getSource() == rbEntradasAguaInoxRetaNao) {
            rbEntradasAguaInoxReta38mm.setEnabled(false);
            rbEntradasAguaInoxReta50mm.setEnabled(false);
            pnEntradasAguaInoxReta.remove(lbImagemEntradasAguaInoxReta);
            pnEntradasAguaInoxReta.updateUI();
        }
        
        if (e.getSource() == btVoltar) {
            new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso1Produto();
        }
        
        if (e.getSource() == btProdutosJaAdicionados) {
            // Navigation is disabled while the already-added product list is shown.
            btVoltar.setEnabled(false);
            btProdutosJaAdicionados.setEnabled(false);
            btAvancar.setEnabled(false);
            formarTelaProdutosJaAdicionados();
        }
        
        // produtosSelecionados is filled by position, not by key: every option appends exactly one
        // entry (a product, or null when the option is off), so later steps find each item at a
        // fixed index. Adding, removing or reordering any append shifts every entry after it, in
        // both product-line branches.
        if (e.getSource() == btAvancar) {
            try {
                // When abriuConfiguracaoAnterior is true, no products are appended and the step
                // only moves on. The selections already in produtosSelecionados are kept as they
                // are.
                if (!abriuConfiguracaoAnterior) {
                    if (isTauraSelected) {

                        //Adiciona o aerador!!!
                        if (rbAeradorSim.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(0));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona o filtro de leite!!!
                        if (rbFiltroSim.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(1));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona o balão do leite!!!
                        if (rbBalaoInox.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(2));
                        } else {
                            // Exactly one balão is always appended: index 2 for inox, otherwise
                            // index 3.
                            produtosSelecionados.add(produtosPassoAtual.get(3));
                        }

                        //Adiciona a mangueira sanfonada!
                        if (checkMangueiraSanfonadaUma.isSelected()) {
                            // The one-metre mangueira count is parsed as a float, so fractional
                            // values are kept.
                            float quant = Float.parseFloat((String) spQuantMangueiraSanfonadaUma.getValue());
                            produtosPassoAtual.get(18).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(18));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        // Here posInicial is 41: the gancho (index 43) is added with quantity 1,
                        // then 41, then 42.
                        int posInicial = 41;

                        produtosPassoAtual.get(posInicial + 2).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(posInicial + 2));

                        produtosSelecionados.add(produtosPassoAtual.get(15));

                        produtosSelecionados.add(produtosPassoAtual.get(16));

                        //Adiciona a tubulação inox do leite!
                        if (rbTubulacaoInoxLeiteSim.isSelected()) {
                            // Unions for milk tubing above 6: 2 plus one for each further full 6.
                            // For example 10 gives 2, 12 gives 3 and 18 gives 4. At 6 or less the
                            // composition's stored value is left untouched.
                            int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite50mm.getValue());
                            if (quant > 6) {
                                int resto = quant - 6;
                                int quantTotalUnioes = 2 + (resto / 6);
                                produtosPassoAtual.get(5).getComposicao().get(1).setQuantSolicitada(quantTotalUnioes);
                            }
                            produtosPassoAtual.get(5).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(5));
                            produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(1);
                            produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(1);
                        } else {
                            produtosPassoAtual.get(5).setQuantSolicitada(0);
                            produtosSelecionados.add(produtosPassoAtual.get(5));
                            produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(1);
                            produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(1);
                        }

                        //Adiciona as entradas de leite!!!
                        if (checkEntradasLeite.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(7));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        produtosPassoAtual.get(posInicial).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(posInicial));

                        //Adiciona a tubulação inox da água!
                        if (rbTubulacaoInoxAguaSim.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua38mm.getValue());
                            if (quant > 6) {
                                // Water unions are (quant - 6) / 6 with integer division, so 12
                                // gives 1 and 18 gives 2. Any value from 7 to 11 writes 0.
                                int quantTotalUnioes = (quant - 6) / 6;
                                produtosPassoAtual.get(4).getComposicao().get(4).setQuantSolicitada(quantTotalUnioes);
                            }
                            produtosPassoAtual.get(4).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(4));
                        } else {
                            produtosPassoAtual.get(4).setQuantSolicitada(0);
                            produtosSelecionados.add(produtosPassoAtual.get(4));
                        }

                        //Adiciona a tomada de água inox reta!
                        if (checkTomadaInox.isSelected()) {
                            // The tomada count is forced to 1 only with the vela washer. Otherwise
                            // its stored quantity is used.
                            if (rbLavadorSim.isSelected() && rbLavadorVela.isSelected()) {
                                produtosPassoAtual.get(8).setQuantSolicitada(1);
                            }
                            produtosSelecionados.add(produtosPassoAtual.get(8));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona o lavador!
                        if (rbLavadorSim.isSelected()) {
                            if (rbLavadorPeDeGalinha.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(9));
                            } else if (rbLavadorVela.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(44));
                                // The note is appended to index 0's official name once, however often Avançar runs.
                                if (!produtosSelecionados.get(0).getNomeOficial().endsWith(" (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)"))
                                produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)");
                            }
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a mangueira sanfonada (meia)!
                        if (checkMangueiraSanfonadaMeia.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(17));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a tubulação de PVC!
                        if (rbTubulacaoPVCSim.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantTubulacaoPVC.getValue());
                            if (quant > 12) {
                                // Luvas are only recalculated above 12. 18 gives (18 - 6) / 6 = 2
                                // and 24 gives 3; 12 or less keeps the stored value.
                                int quantTotalLuvas = (quant - 6) / 6;
                                produtosPassoAtual.get(6).getComposicao().get(3).setQuantSolicitada(quantTotalLuvas);
                            }
                            produtosPassoAtual.get(6).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(6));
                        } else {
                            produtosPassoAtual.get(6).setQuantSolicitada(0);
                            produtosSelecionados.add(produtosPassoAtual.get(6));
                        }

                        produtosPassoAtual.get(posInicial + 1).getComposicao().get(0).setQuantSolicitada(1);
                        produtosPassoAtual.get(posInicial + 1).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(posInicial + 1));

                        //Adiciona o Suporte Universal!!!
                        if (checkSuporteUniversal.isSelected()) {
                            int quantSuportes = Integer.parseInt((String) spQuantSuporteUniversal.getValue());
                            produtosPassoAtual.get(10).setQuantSolicitada(quantSuportes);
                            produtosSelecionados.add(produtosPassoAtual.get(10));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 38mm
                        if (checkAbracadeiraInjetada38mm.isSelected()) {
                            int quantAbracadeira38mm = Integer.parseInt((String) spQuantAbracadeiraInjetada38mm.getValue());
                            produtosPassoAtual.get(11).setQuantSolicitada(quantAbracadeira38mm);
                            produtosSelecionados.add(produtosPassoAtual.get(11));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 50mm
                        if (checkAbracadeiraInjetada50mm.isSelected()) {
                            int quantAbracadeira50mm = Integer.parseInt((String) spQuantAbracadeiraInjetada50mm.getValue());
                            produtosPassoAtual.get(12).setQuantSolicitada(quantAbracadeira50mm);
                            produtosSelecionados.add(produtosPassoAtual.get(12));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Duas posições vazias na lista
                        produtosSelecionados.add(null);
                        produtosSelecionados.add(null);

                        //Adiciona a contenção!!!
                        if (rbContencaoSim.isSelected()) {
                            if (rbContencaoNormal.isSelected()) {
                                int quantBaias = Integer.parseInt(spQuantContencaoNormal.getValue() + "");
                                // The contention product index is an offset plus the bay count.
                                // Normal uses 17 + baias (3 bays gives index 20), especial uses 28
                                // + baias and auto-sustentável uses 42 + baias. The offsets assume
                                // each family's products sit in consecutive order in
                                // produtosPassoAtual.
                                produtosSelecionados.add(produtosPassoAtual.get(17 + quantBaias));
                            }
                            if (rbContencaoEspecial.isSelected()) {
                                int quantBaias = Integer.parseInt(spQuantContencaoEspecial.getValue() + "");
                                produtosSelecionados.add(produtosPassoAtual.get(28 + quantBaias));
                            }
                            if (rbContencaoAutoSustentavel.isSelected()) {
                                int quantBaias = Integer.parseInt(spQuantContencaoAutoSustentavel.getValue() + "");
                                produtosSelecionados.add(produtosPassoAtual.get(42 + quantBaias));
                            }
                            // The spacing note is appended to whatever entry is last in the list.
                            // It relies on the contention product having been appended just above.
                            if (rbContencaoEspac115.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                            } else if (rbContencaoEspac080.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                            }
                            // Contention composition items 0, 1 and 2 match the V closure, the
                            // 2-step ditch ladder and the 3-step ditch ladder. Each one is set to
                            // 1 only when its box is ticked.
                            if (checkFechamentoVContencao.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(0).setQuantSolicitada(1);
                            }
                            if (checkEscadaFosso2Degraus.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(1).setQuantSolicitada(1);
                            }
                            if (checkEscadaFosso3Degraus.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(2).setQuantSolicitada(1);
                            }
                        } else {
                            // Without contention, the fixed product at index 54 is appended so the
                            // contention slot is still filled and can carry the spacing note.
                            produtosSelecionados.add(produtosPassoAtual.get(54));
                            if (rbContencaoEspac115.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                            } else if (rbContencaoEspac080.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                            }
                        }
                    } else {
                        //Adiciona o Balao Leite!!!
                        if (!soAutomacao) {
                            if (rbBalaoInox45lt.isSelected()) {
                                // A 45lt balão with 75mm PVC gets composition item 0 set to 1. A
                                // 60lt balão never does.
                                if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
                                    produtosPassoAtual.get(2).getComposicao().get(0).setQuantSolicitada(1);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(2));
                            } else if (rbBalaoInox60lt.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(3));
                            } else if (rbBalaoAcrilico45lt.isSelected()) {
                                if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
                                    produtosPassoAtual.get(4).getComposicao().get(0).setQuantSolicitada(1);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(4));
                            } else {
                                // Any balão choice other than the three tested above, including
                                // none, falls through to acrílico 60lt at index 5.
                                produtosSelecionados.add(produtosPassoAtual.get(5));
                            }

                        }

                        //Adiciona a mangueira sanfonada
                        if (!soAutomacao) {
                            if (checkMangueiraSanfonadaUma.isSelected()) {
                                float quant = Float.parseFloat((String) spQuantMangueiraSanfonadaUma.getValue());
                                produtosPassoAtual.get(29).setQuantSolicitada(quant);
                                produtosSelecionados.add(produtosPassoAtual.get(29));
                            } else {
                                produtosSelecionados.add(null);
                            }
                        }

                        // Here posInicial is 52: valve at 52, drain kit at 53 and gancho at 54.
                        // The other branch uses 41.
                        int posInicial = 52;

                        int quantValvula = 1;
                        int quantDreno = 1;
                        int quantGancho = 1;

                        // The entry at index 1 is read here, after the balão and mangueira
                        // appends. When its code equals "LB", valve and drain counts become 2
                        // instead of 1.
                        if (!soAutomacao && produtosSelecionados.get(1).getCodigo().equals("LB")) {
                            quantValvula = 2;
                            quantDreno = 2;
                        }
                        
                        if (!soAutomacao) {
                            //Adiciona o gancho
                            produtosPassoAtual.get(posInicial + 2).setQuantSolicitada(quantGancho);
                            produtosSelecionados.add(produtosPassoAtual.get(posInicial + 2));
                        }

                        //Adiciona a tubulação inox do leite!
                        if (rbTubulacaoInoxLeiteSim.isSelected()) { 
                            if (rbTubulacaoInoxLeite50mm.isSelected()) { //Verifica se a tubulação é de 50mm!!
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite50mm.getValue());
                                produtosPassoAtual.get(27).setQuantSolicitada(quant);
                                // Order matters on linha baixa. Composition item 1 is first set to
                                // 8 and then raised by (quant - 6) / 6, so 18 metres gives 8 + 2 =
                                // 10 unions. Swapping the two blocks would lose the 8.
                                if (isLinhaBaixa) {
                                    produtosPassoAtual.get(27).getComposicao().get(1).setQuantSolicitada(8);
                                }
                                if (quant > 6) {
                                    // This adds to the stored union count instead of replacing it,
                                    // as the 38mm water branch does.
                                    int quantAdicionalUnioes = (quant - 6) / 6;
                                    produtosPassoAtual.get(27).getComposicao().get(1).setQuantSolicitada(produtosPassoAtual.get(27).getComposicao().get(1).getQuantSolicitada() + quantAdicionalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(27));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        // The last eight entries of produtosPassoAtual are
                                        // variants of the index-0 product, chosen by balão and
                                        // milk-pipe diameter. With 50mm: size-8 acrílico 45lt,
                                        // size-6 acrílico 60lt, size-4 inox 45lt, size-2 inox
                                        // 60lt. With 75mm each one sits one place later (size-7,
                                        // -5, -3, -1). The chosen variant replaces index 0 instead
                                        // of being appended.
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 8));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 6));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 4));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 2));
                                    }
                                    produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(1);
                                    produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(1);
                                    if (isLinhaBaixa) {
                                    produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(4);
                                    }
                                }
                            } else { //Se a tubulação não for de 50mm!
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite75mm.getValue());
                                produtosPassoAtual.get(9).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    produtosPassoAtual.get(9).getComposicao().get(1).setQuantSolicitada(8);
                                }
                                if (quant > 6) {
                                    int quantAdicionalUnioes = (quant - 6) / 6;
                                    produtosPassoAtual.get(9).getComposicao().get(1).setQuantSolicitada(produtosPassoAtual.get(9).getComposicao().get(1).getQuantSolicitada() + quantAdicionalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(9));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 7));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 5));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 3));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 1));
                                    }
                                    produtosSelecionados.get(0).getComposicao().get(2).setQuantSolicitada(1);
                                    produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(1);
                                    if (isLinhaBaixa) {
                                    produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(4);
                                    }
                                }
                            }
                        } else {
                            if (rbNaoTubulacaoInoxLeite50mm.isSelected()) { //Verifica se a tubulação é de 50mm!!
                                produtosPassoAtual.get(27).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(27));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 8));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 6));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 4));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 2));
                                    }
                                    produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(1);
                                    produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(1);
                                    // This runs after the value of 1 written just above, so on
                                    // linha baixa composition item 3 ends at 4.
                                    if (isLinhaBaixa) {
                                        produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(4);
                                    }
                                }
                            } else if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
                                produtosPassoAtual.get(9).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(9));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 7));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 5));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 3));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(7).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 1));
                                    }
                                    produtosSelecionados.get(0).getComposicao().get(2).setQuantSolicitada(1);
                                    produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(1);
                                    // This runs after the 1 just above, so on linha baixa item 5
                                    // ends at 4.
                                    if (isLinhaBaixa) {
                                        produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(4);
                                    }
                                }
                            }
                        }

                        if (!soAutomacao){
                            //Adicionando as entradas de leite!!!
                            if (rbEntradasLeiteInox180Sim.isSelected()) {
                                if (rbEntradasLeiteInox18050mm.isSelected()) {
                                    if (isLinhaBaixa) {
                                        // Only linha baixa overrides the milk entry count, with
                                        // quantConjuntos + 2. For example 8 sets gives 10. Other
                                        // lines keep the stored count.
                                        produtosPassoAtual.get(13).setQuantSolicitada(quantConjuntos + 2);
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(13));
                                } else {
                                    if (isLinhaBaixa) {
                                        produtosPassoAtual.get(15).setQuantSolicitada(quantConjuntos + 2);
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(15));
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }
                        } 

                        if (!soAutomacao) {
                            //Adiciona a válvula
                            produtosPassoAtual.get(posInicial).setQuantSolicitada(quantValvula);
                            produtosSelecionados.add(produtosPassoAtual.get(posInicial));
                        }

                        //Adiciona a tubulação inox da água!
                        if (rbTubulacaoInoxAguaSim.isSelected()) {
                            if (rbTubulacaoInoxAgua38mm.isSelected()) {
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua38mm.getValue());

                                produtosPassoAtual.get(6).setQuantSolicitada(quant);
                                // On linha baixa, composition items 1 to 4 are preset to 4, 8, 2
                                // and 2. Above 6 metres the union count just below is added to
                                // item 4. For example 12 metres gives item 4 2 + 1 = 3.
                                if (isLinhaBaixa) {
                                    produtosPassoAtual.get(6).getComposicao().get(1).setQuantSolicitada(4);
                                    produtosPassoAtual.get(6).getComposicao().get(2).setQuantSolicitada(8);
                                    produtosPassoAtual.get(6).getComposicao().get(3).setQuantSolicitada(2);
                                    produtosPassoAtual.get(6).getComposicao().get(4).setQuantSolicitada(2);
                                }
                                if (quant > 6) {
                                    int quantTotalUnioes = (quant - 6) / 6;
                                    produtosPassoAtual.get(6).getComposicao().get(4).setQuantSolicitada(produtosPassoAtual.get(6).getComposicao().get(4).getQuantSolicitada() + quantTotalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(6));
                            } else {
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua50mm.getValue());
                                produtosPassoAtual.get(7).setQuantSolicitada(quant);
                                // For 50mm water on linha baixa, items 1 to 5 are preset to 4, 8,
                                // 4, 2 and 2. The union count for lengths over 6 goes into item 6,
                                // so the presets survive.
                                if (isLinhaBaixa) {
                                    produtosPassoAtual.get(7).getComposicao().get(1).setQuantSolicitada(4);
                                    produtosPassoAtual.get(7).getComposicao().get(2).setQuantSolicitada(8);
                                    produtosPassoAtual.get(7).getComposicao().get(3).setQuantSolicitada(4);
                                    produtosPassoAtual.get(7).getComposicao().get(4).setQuantSolicitada(2);
                                    produtosPassoAtual.get(7).getComposicao().get(5).setQuantSolicitada(2);
                                }
                                if (quant > 6) {
                                    int quantTotalUnioes = (quant - 6) / 6;
                                    produtosPassoAtual.get(7).getComposicao().get(6).setQuantSolicitada(quantTotalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(7));
                            }
                        } else {
                            if (rbNaoTubulacaoInoxAgua38mm.isSelected()) {
                                produtosPassoAtual.get(6).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(6));
                            } else if (rbNaoTubulacaoInoxAgua50mm.isSelected()) {
                                produtosPassoAtual.get(7).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(7));
                            }
                        }

                        if (!soAutomacao) {
                            //Adicionando as entradas de água!!!
                            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                                if (rbEntradasAguaInoxReta38mm.isSelected()) {
                                    // For the 38mm water entries, with no washer or the pé de
                                    // galinha washer, linha baixa sets the count to quantConjuntos
                                    // + 2. Other lines keep the stored count. The vela washer sets
                                    // 2 on linha baixa and 1 otherwise, matching the labels set
                                    // when the washer choice changes.
                                    if (rbLavadorNao.isSelected() || (rbLavadorSim.isSelected() && rbLavadorPeDeGalinha.isSelected())) {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(16).setQuantSolicitada(quantConjuntos + 2);
                                        }
                                    } else {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(16).setQuantSolicitada(2);
                                        } else {
                                            produtosPassoAtual.get(16).setQuantSolicitada(1);
                                        }
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(16));
                                } else {
                                    // Same rule as the 38mm entries, applied to the 50mm product
                                    // at index 17.
                                    if (rbLavadorNao.isSelected() || (rbLavadorSim.isSelected() && rbLavadorPeDeGalinha.isSelected())) {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(17).setQuantSolicitada(quantConjuntos + 2);
                                        }
                                    } else {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(17).setQuantSolicitada(2);
                                        } else {
                                            produtosPassoAtual.get(17).setQuantSolicitada(1);
                                        }
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(17));
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }

                            if (rbLavadorSim.isSelected()) {
                                if (rbLavadorPeDeGalinha.isSelected()) {
                                    produtosSelecionados.add(produtosPassoAtual.get(18));
                                } else if (rbLavadorVela.isSelected()) {
                                    // For the vela washer, the composition items for the water
                                    // diameter not in use are zeroed: items 8 to 12 when water is
                                    // 38mm, items 3 to 7 when it is 50mm. The diameter is read
                                    // from the Sim radios when tubing is chosen, otherwise from
                                    // the Não radios.
                                    if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua38mm.isSelected()) || (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua38mm.isSelected())) {
                                        produtosPassoAtual.get(57).getComposicao().get(8).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(9).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(10).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(11).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(12).setQuantSolicitada(0);
                                    } else if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua50mm.isSelected()) || (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua50mm.isSelected())) {
                                        produtosPassoAtual.get(57).getComposicao().get(3).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(4).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(5).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(6).setQuantSolicitada(0);
                                        produtosPassoAtual.get(57).getComposicao().get(7).setQuantSolicitada(0);
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(57));
                                    // The index-0 name is rebuilt from getDescricao plus the note.
                                    // The other branch appends the note to getNomeOficial instead.
                                    produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getDescricao() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)");
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }

                            //Adiciona a mangueira sanfonada (meia)!
                            if (checkMangueiraSanfonadaMeia.isSelected()) {
                                // The half-metre mangueira comes from index 56 only when index 0
                                // holds the last variant in produtosPassoAtual (inox 60lt, 75mm).
                                // Every other combination uses index 28.
                                if (soAutomacao || !produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size() - 1).getCodigo())) {
                                    produtosSelecionados.add(produtosPassoAtual.get(28));
                                } else {
                                    produtosSelecionados.add(produtosPassoAtual.get(56));
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }
                        }

                        //Adiciona a tubulação de PVC!
                        if (rbTubulacaoPVCSim.isSelected()) {
                            if (rbTubulacaoPVC50mm.isSelected()) {
                                int quant = Integer.parseInt((String) spQuantTubulacaoPVC50mm.getValue());
                                produtosPassoAtual.get(10).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    produtosPassoAtual.get(10).getComposicao().get(0).setQuantSolicitada(2);
                                    produtosPassoAtual.get(10).getComposicao().get(1).setQuantSolicitada(14);
                                    produtosPassoAtual.get(10).getComposicao().get(2).setQuantSolicitada(2);
                                }
                                // On linha baixa, composition items 0 to 2 are first preset to 2,
                                // 14 and 2. Luvas (item 3) are only recalculated above 12 metres:
                                // 18 gives 2.
                                if (quant > 12) {
                                    int quantTotalLuvas = (quant - 6) / 6;
                                    produtosPassoAtual.get(10).getComposicao().get(3).setQuantSolicitada(quantTotalLuvas);
                                }
                                // Drain-kit composition item 0, 1 or 2 takes the drain count
                                // according to PVC diameter 50, 60 or 75mm. This is also done when
                                // PVC tubing is off, using the Não radios.
                                produtosSelecionados.add(produtosPassoAtual.get(10));
                                produtosPassoAtual.get(posInicial + 1).getComposicao().get(0).setQuantSolicitada(quantDreno);
                            } else if (rbTubulacaoPVC60mm.isSelected()) {
                                int quant = Integer.parseInt((String) spQuantTubulacaoPVC60mm.getValue());
                                produtosPassoAtual.get(11).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    produtosPassoAtual.get(11).getComposicao().get(0).setQuantSolicitada(2);
                                    produtosPassoAtual.get(11).getComposicao().get(1).setQuantSolicitada(14);
                                    produtosPassoAtual.get(11).getComposicao().get(2).setQuantSolicitada(2);
                                }
                                if (quant > 12) {
                                    int quantTotalLuvas = (quant - 6) / 6;
                                    produtosPassoAtual.get(11).getComposicao().get(3).setQuantSolicitada(quantTotalLuvas);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(11));
                                produtosPassoAtual.get(posInicial + 1).getComposicao().get(1).setQuantSolicitada(quantDreno);
                            } else {
                                int quant = Integer.parseInt((String) spQuantTubulacaoPVC75mm.getValue());
                                produtosPassoAtual.get(12).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    produtosPassoAtual.get(12).getComposicao().get(0).setQuantSolicitada(2);
                                    produtosPassoAtual.get(12).getComposicao().get(1).setQuantSolicitada(14);
                                    produtosPassoAtual.get(12).getComposicao().get(2).setQuantSolicitada(2);
                                }
                                if (quant > 12) {
                                    int quantTotalLuvas = (quant - 6) / 6;
                                    produtosPassoAtual.get(12).getComposicao().get(3).setQuantSolicitada(quantTotalLuvas);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(12));
                                produtosPassoAtual.get(posInicial + 1).getComposicao().get(2).setQuantSolicitada(quantDreno);
                            }
                        } else {
                            if (rbNaoTubulacaoPVC50mm.isSelected()) {
                                produtosPassoAtual.get(10).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(10));
                                produtosPassoAtual.get(posInicial + 1).getComposicao().get(0).setQuantSolicitada(quantDreno);
                            } else if (rbNaoTubulacaoPVC60mm.isSelected()) {
                                produtosPassoAtual.get(11).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(11));
                                produtosPassoAtual.get(posInicial + 1).getComposicao().get(1).setQuantSolicitada(quantDreno);
                            } else if (rbNaoTubulacaoPVC75mm.isSelected()) {
                                produtosPassoAtual.get(12).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(12));
                                produtosPassoAtual.get(posInicial + 1).getComposicao().get(2).setQuantSolicitada(quantDreno);
                            }
                        }
                        
                        //Adiciona o filtro de linha!
                        if (rbFiltroLinhaSim.isSelected()) {
                            if (rbTubulacaoFiltroLinha63mm.isSelected()) {
                                produtosPassoAtual.get(55).getComposicao().get(0).setQuantSolicitada(Integer.parseInt((String) spQuantTubulacaoFiltroLinha63mm.getValue()));
                            } else if (rbTubulacaoFiltroLinha75mm.isSelected()) {
                                produtosPassoAtual.get(55).getComposicao().get(1).setQuantSolicitada(Integer.parseInt((String) spQuantTubulacaoFiltroLinha75mm.getValue()));
                            }
                            // The luva count reads the spinner of the chosen diameter. 12 gives
                            // 12 / 6 - 1 = 1 and 18 gives 2.
                            int quantLuva = (Integer.parseInt((String) (rbTubulacaoFiltroLinha63mm.isSelected() ? spQuantTubulacaoFiltroLinha63mm : spQuantTubulacaoFiltroLinha75mm).getValue()) / 6) - 1;
                            produtosPassoAtual.get(55).getComposicao().get(3).setQuantSolicitada(quantLuva);
                            produtosSelecionados.add(produtosPassoAtual.get(55));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        if (!soAutomacao) {
                            produtosPassoAtual.get(posInicial + 1).getComposicao().get(3).setQuantSolicitada(quantDreno);
                            produtosPassoAtual.get(posInicial + 1).setQuantSolicitada(quantDreno);
                            produtosSelecionados.add(produtosPassoAtual.get(posInicial + 1));
                        }

                        //Adiciona o Suporte Universal!!!
                        if (checkSuporteUniversal.isSelected()) {
                            int quantSuportes = Integer.parseInt((String) spQuantSuporteUniversal.getValue());
                            // Both support products get the count, but only one is appended: index
                            // 20 on linha baixa, index 19 otherwise.
                            produtosPassoAtual.get(19).setQuantSolicitada(quantSuportes);
                            produtosPassoAtual.get(20).setQuantSolicitada(quantSuportes);
                            if (!isLinhaBaixa) {
                                produtosSelecionados.add(produtosPassoAtual.get(19));
                            } else {
                                produtosSelecionados.add(produtosPassoAtual.get(20));
                            }
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 38mm
                        if (checkAbracadeiraInjetada38mm.isSelected()) {
                            int quantAbracadeira38mm = Integer.parseInt((String) spQuantAbracadeiraInjetada38mm.getValue());
                            produtosPassoAtual.get(21).setQuantSolicitada(quantAbracadeira38mm);
                            produtosSelecionados.add(produtosPassoAtual.get(21));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 50mm
                        if (checkAbracadeiraInjetada50mm.isSelected()) {
                            int quantAbracadeira50mm = Integer.parseInt((String) spQuantAbracadeiraInjetada50mm.getValue());
                            produtosPassoAtual.get(22).setQuantSolicitada(quantAbracadeira50mm);
                            produtosSelecionados.add(produtosPassoAtual.get(22));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 60mm
                        if (checkAbracadeiraInjetada60mm.isSelected()) {
                            int quantAbracadeira60mm = Integer.parseInt((String) spQuantAbracadeiraInjetada60mm.getValue());
                            produtosPassoAtual.get(23).setQuantSolicitada(quantAbracadeira60mm);
                            produtosSelecionados.add(produtosPassoAtual.get(23));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 75mm
                        if (checkAbracadeiraInjetada75mm.isSelected()) {
                            int quantAbracadeira75mm = Integer.parseInt((String) spQuantAbracadeiraInjetada75mm.getValue());
                            produtosPassoAtual.get(24).setQuantSolicitada(quantAbracadeira75mm);
                            produtosSelecionados.add(produtosPassoAtual.get(24));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a contenção!!!
                        if (!soAutomacao) {
                            if (rbContencaoSim.isSelected()) {
                                if (rbContencaoNormal.isSelected()) {
                                    int quantBaias = Integer.parseInt(spQuantContencaoNormal.getValue() + "");
                                    // In this branch the contention offsets are 28 (normal), 39
                                    // (especial) and 55 (auto-sustentável) plus the bay count. For
                                    // example 4 normal bays gives index 32.
                                    produtosSelecionados.add(produtosPassoAtual.get(28 + quantBaias));
                                }
                                if (rbContencaoEspecial.isSelected()) {
                                    int quantBaias = Integer.parseInt(spQuantContencaoEspecial.getValue() + "");
                                    produtosSelecionados.add(produtosPassoAtual.get(39 + quantBaias));
                                }
                                if (rbContencaoAutoSustentavel.isSelected()) {
                                    int quantBaias = Integer.parseInt(spQuantContencaoAutoSustentavel.getValue() + "");
                                    produtosSelecionados.add(produtosPassoAtual.get(55 + quantBaias));
                                }
                                if (rbContencaoEspac115.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                                } else if (rbContencaoEspac080.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                                }
                                if (checkFechamentoVContencao.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(0).setQuantSolicitada(1);
                                }
                                if (checkEscadaFosso2Degraus.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(1).setQuantSolicitada(1);
                                }
                                if (checkEscadaFosso3Degraus.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(2).setQuantSolicitada(1);
                                }
                            } else {
                                // Without contention this branch appends index 67 and still
                                // applies the spacing note to it.
                                produtosSelecionados.add(produtosPassoAtual.get(67));
                                if (rbContencaoEspac115.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                                } else if (rbContencaoEspac080.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                                }
                            }
                        }
                    }
                }
                // With soAutomacao the aquecedor step is skipped and the wizard goes to the
                // medição step.
                if (!soAutomacao) {
                    new Passo3Aquecedor(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso3Aquecedor();
                } else {
                    new Passo5Medicao(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso5Medicao();
                }
            } catch (Exception ex) {
                // The stack trace goes to standard error as well as to the dialog.
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; " + ex.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                // Rollback keeps only index 0 and drops everything from index 1 upward, so a
                // failed pass leaves the list at one entry. With abriuConfiguracaoAnterior set
                // nothing was appended, and nothing is removed.
                if (!abriuConfiguracaoAnterior) {
                    int tamanhoProdSel = produtosSelecionados.size();
                    int prodAddAnt = 1;   
                    for (int i = tamanhoProdSel - 1; i >= prodAddAnt; i--) {
                        produtosSelecionados.remove(i);
                    }
                }
            }
        }
    }

	/**
     * Restaura na janela as opções guardadas em produtosSelecionados, percorrendo a lista pelo índice.
     * Na configuração Taura, ao final remove os itens acima do último do primeiro passo.
     * Nas demais, se estiver editando uma configuração anterior desabilita os componentes dos painéis;
     * se não, remove os itens acima do último do primeiro passo.
     */	
    @SuppressWarnings("all")
    private void restaurarConfiguracoes() {
    	// Any failure in here lands in the catch below, such as a list shorter than a position
    	// read, a null where a code is read, or a short composition. Widgets already set before
    	// the failure keep their new state.
    	try {
    		//Uma única lista percorrida pelo índice
    		int index = 1;
    		// Taura reads the list from position 1 by fixed offsets, whatever quantItensPasso1 is.
    		// Each index++ must match exactly one entry in the order the list was built. Adding or
    		// removing a step-2 item shifts every later read, and a list shorter than the last
    		// position read throws into the catch below.
    		if (isTauraSelected) { //SE A CONFIGURAÇÃO TAURA ESTIVER SENDO CARREGADA
    			
    			//AERADOR SETADO
    			if (produtosSelecionados.get(index) != null) {
    				rbAeradorSim.setSelected(true);
    				// A label already in the panel is moved to the end rather than duplicated when
    				// added again. The string is the layout constraint used for the new position.
    				pnAerador.add(lbImagemAerador, "gaptop 30,wrap");
        			pnAerador.updateUI();
    			} else {    				
        			rbAeradorNao.setSelected(true);
        			pnAerador.remove(lbImagemAerador);
        			pnAerador.updateUI();
    			}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//FILTRO SETADO 
    			if (produtosSelecionados.get(index) != null) {
    				rbFiltroSim.setSelected(true);
    				pnFiltro.add(lbImagemFiltro, "gaptop 30,wrap");
    				pnFiltro.updateUI();
    			} else {    				
        			rbFiltroNao.setSelected(true);
        			pnFiltro.remove(lbImagemFiltro);
        			pnFiltro.updateUI();
    			}
    			    
    			index++;		//AVANÇA NA LISTA
    			
    			//BALÃO SETADO    			    			
    			if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) {
    				// The balloon entry is read with no null check, so it must always be present.
    				// Any code other than position 2 of produtosPassoAtual is taken as acrylic.
    				rbBalaoInox.setSelected(true);
    				lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));

    				lbImagemBalao.updateUI();
    				pnBalao.updateUI();
    			} else {
    				rbBalaoAcrilico.setSelected(true);
    				lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
    				
    				lbImagemBalao.updateUI();
    				pnBalao.updateUI();
    			}
    			    			
    			index++;		//AVANÇA NA LISTA
    			
    			//MANGUEIRA SANFONADA 1MT SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				checkMangueiraSanfonadaUma.setSelected(true);
    				spQuantMangueiraSanfonadaUma.setValue(String.valueOf(produtosSelecionados.get(index).getQuantSolicitada()));
    			} else { //SE NÃO, DESMARCA CHECKBOX e desabilita o spinner
					checkMangueiraSanfonadaUma.setSelected(false);
					spQuantMangueiraSanfonadaUma.setEnabled(false);
					pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
				}
    			    			
    			// updateUI runs after either branch, because both may have changed the panel's
    			// children.
    			pnImagensKitsSuporte.updateUI();
    			// These four advances skip entries this window does not read. Their count is tied
    			// to the list layout, just like the single skips further down.
    			index++;		//AVANÇA NA LISTA
    			index++;		//AVANÇA NA LISTA
    			
    			index++;		//AVANÇA NA LISTA
    			index++;		//AVANÇA NA LISTA
    			
    			//TUBULAÇÃO LEITE INOX 50MM SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				// A present entry with quantity zero counts as "Não". A null entry leaves the
    				// tube radios, spinner and image exactly as they were.
    				if (produtosSelecionados.get(index).getQuantSolicitada() > 0) {
    					rbTubulacaoInoxLeiteSim.setSelected(true);
        				spQuantTubulacaoInoxLeite50mm.setEnabled(true);
        				spQuantTubulacaoInoxLeite50mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
        				pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
        				pnTubulacaoInoxLeite.updateUI();
    				} else { //SE NÃO, MARCA O "NÃO" e desabilita o spinner
    					rbTubulacaoInoxLeiteNao.setSelected(true);
    					spQuantTubulacaoInoxLeite50mm.setEnabled(false);	
    					pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite); 
    					pnTubulacaoInoxLeite.updateUI();
    				}
    			}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//ENTRADAS LEITE INOX SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				checkEntradasLeite.setSelected(true);
    			} else { //SE NÃO, DESMARCA CHECKBOX
					checkEntradasLeite.setSelected(false);
					pnDemaisComponentes.remove(lbImagemEntradasLeite);					
				}
    			
    			// Skips one entry not read in the Taura layout.
    			index++;		//AVANÇA NA LISTA
    			index++;		//AVANÇA NA LISTA
    			
    			
    			//TUBULAÇÃO ÁGUA INOX 38MM SETADO
    			if (produtosSelecionados.get(index) != null) {
    				if (produtosSelecionados.get(index).getQuantSolicitada() > 0) {
    					rbTubulacaoInoxAguaSim.setSelected(true);
        				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
        				spQuantTubulacaoInoxAgua38mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
        				pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");     
        				pnTubulacaoInoxAgua.updateUI();
    				} else { //SE NÃO, MARCA O "NÃO" e desabilita o spinner
    					rbTubulacaoInoxAguaNao.setSelected(true);
    					spQuantTubulacaoInoxAgua38mm.setEnabled(false);
    					pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua); 
    					pnTubulacaoInoxAgua.updateUI();
    				}
    			}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//TOMADA ÁGUA INOX RETA 38MM SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				checkTomadaInox.setSelected(true);
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
					checkTomadaInox.setSelected(false);
					pnDemaisComponentes.remove(lbImagemTomadaInox);
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			pnDemaisComponentes.updateUI();
    			
    			//LAVADOR SETADO
    			if (produtosSelecionados.get(index) != null) {
    				rbLavadorSim.setSelected(true);
    				// Position 9 is pé-de-galinha in Taura. Any other present code is taken as
    				// vela.
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())) {
    					rbLavadorPeDeGalinha.setSelected(true);
    					// The tomada count is quantConjuntos + 1 with pé-de-galinha or with no
    					// washer, but a fixed 1 with vela. For example, 4 sets gives "(5 UN)".
    					checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + (quantConjuntos + 1) + " UN)");
					} else {
						rbLavadorVela.setSelected(true);
						lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela.png")));
						lbImagemLavador.updateUI();
						pnLavador.updateUI();
						checkTomadaInox.setText("Tomada de água Inox Reta 38mm (1 UN)");
					}    			
    			} else {
					rbLavadorNao.setSelected(true);
					rbLavadorPeDeGalinha.setEnabled(false);
					rbLavadorVela.setEnabled(false);
					pnLavador.remove(lbImagemLavador);
					pnLavador.updateUI();
					checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + (quantConjuntos + 1) + " UN)");
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//MANGUEIRA SANFONADA MEIA SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				checkMangueiraSanfonadaMeia.setSelected(true);
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
					checkMangueiraSanfonadaMeia.setSelected(false);
					pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
					pnImagensKitsSuporte.updateUI();
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//TUBULAÇÃO PVC SETADO
    			if (produtosSelecionados.get(index) != null) {
    				if (produtosSelecionados.get(index).getQuantSolicitada() > 0) {
    					rbTubulacaoPVCSim.setSelected(true);
        				spQuantTubulacaoPVC.setEnabled(true);
        				spQuantTubulacaoPVC.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
    				} else {
						rbTubulacaoPVCNao.setSelected(true);
						spQuantTubulacaoPVC.setEnabled(false);
						pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
						pnTubulacaoPVC.updateUI();
					}    				
    			}
    			
    			// Skips one unread entry. Three more are skipped after the clamps below, and each
    			// count must match the list layout.
    			index++;		//AVANÇA NA LISTA
    			index++;		//AVANÇA NA LISTA
    			
    			//SUPORTE UNIVERSAL SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkSuporteUniversal.setSelected(true);
    				spQuantSuporteUniversal.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
    				checkSuporteUniversal.setSelected(false);
    				spQuantSuporteUniversal.setEnabled(false);
    				pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//ABRAÇADEIRA INJETADA 38MM SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkAbracadeiraInjetada38mm.setSelected(true);
    				spQuantAbracadeiraInjetada38mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));    				
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
					checkAbracadeiraInjetada38mm.setSelected(false);	
					spQuantAbracadeiraInjetada38mm.setEnabled(false);				
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//ABRAÇADEIRA INJETADA 50MM SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkAbracadeiraInjetada50mm.setSelected(true);
    				spQuantAbracadeiraInjetada50mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));    				
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
					checkAbracadeiraInjetada50mm.setSelected(false);	
					spQuantAbracadeiraInjetada50mm.setEnabled(false);						
				}
    			
    			//SO REMOVE A IMAGEM SE AS DUAS OPÇÕES NÃO ESTIVEREM SELECIONADAS
    			if (!(checkAbracadeiraInjetada38mm.isSelected()) && !(checkAbracadeiraInjetada50mm.isSelected())) {
					pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
				}
    			
    			index++;		//AVANÇA NA LISTA
    			index++;		//AVANÇA NA LISTA
    			index++;		//AVANÇA NA LISTA
    			
    			//CONTENÇÃO SETADO
    			if (produtosSelecionados.get(index) != null) {
    				
    				//Contenção Normal COM 2 POÇOS    				
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(19).getCodigo())) {
    					// In Taura, Normal with 2 to 12 wells sits at positions 19 to 29, Especial
    					// at 30 to 40 and Auto-Sustentável at 45 to 53. Each code is tested with a
    					// separate if, not else-if. At most one should match, and a code matching
    					// none leaves the radios and spinners untouched.
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("2");
    				}
    				//Contenção Normal COM 3 POÇOS    				
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(20).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("3");
    				}
    				//Contenção Normal COM 4 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(21).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("4");
    				}
    				//Contenção Normal COM 5 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(22).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("5");
    				}
    				//Contenção Normal COM 6 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(23).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("6");
    				}
    				//Contenção Normal COM 7 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(24).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("7");
    				}
    				//Contenção Normal COM 8 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(25).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("8");
    				}
    				//Contenção Normal COM 9 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(26).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("9");
    				}
    				//Contenção Normal COM 10 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(27).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("10");
    				}
    				//Contenção Normal COM 11 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(28).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("11");
    				}
    				//Contenção Normal COM 12 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(29).getCodigo())) {
    					rbContencaoNormal.setSelected(true);
    					spQuantContencaoNormal.setEnabled(true);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoNormal.setValue("12");
    				}
    				
    				//Contenção Especial COM 2 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(30).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("2");
    				}
    				//Contenção Especial COM 3 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(31).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("3");
    				}
    				//Contenção Especial COM 4 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(32).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("4");
    				}
    				//Contenção Especial COM 5 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(33).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("5");
    				}
    				//Contenção Especial COM 6 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(34).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("6");
    				}
    				//Contenção Especial COM 7 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(35).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("7");
    				}
    				//Contenção Especial COM 8 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(36).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("8");
    				}
    				//Contenção Especial COM 9 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(37).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("9");
    				}
    				//Contenção Especial COM 10 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(38).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("10");
    				}
    				//Contenção Especial COM 11 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(39).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("11");
    				}
    				//Contenção Especial COM 12 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(40).getCodigo())) {
    					rbContencaoEspecial.setSelected(true);
    					spQuantContencaoEspecial.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setEnabled(false);
    					spQuantContencaoEspecial.setValue("12");
    				}
    				
    				
    				//Contenção Auto-Sustentável COM 4 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(45).getCodigo())) {
    					// Auto-Sustentável comes in 4 to 8, 10, 11, 12 and 16 wells; there is no
    					// 9-well entry, so positions 45 to 53 hold nine codes for those counts.
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("4");
    				}
    				//Contenção Auto-Sustentável COM 5 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(46).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("5");
    				}
    				//Contenção Auto-Sustentável COM 6 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(47).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("6");
    				}
    				//Contenção Auto-Sustentável COM 7 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(48).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("7");
    				}
    				//Contenção Auto-Sustentável COM 8 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(49).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("8");
    				}
    				//Contenção Auto-Sustentável COM 10 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(50).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("10");
    				}
    				//Contenção Auto-Sustentável COM 11 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(51).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("11");
    				}
    				//Contenção Auto-Sustentável COM 12 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(52).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("12");
    				}
    				//Contenção Auto-Sustentável COM 16 POÇOS
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(53).getCodigo())) {
    					rbContencaoAutoSustentavel.setSelected(true);
    					spQuantContencaoAutoSustentavel.setEnabled(true);
    					spQuantContencaoNormal.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					spQuantContencaoAutoSustentavel.setValue("16");
    				}
    				
    				
    				//SE O ITEM NÃO FOR NENHUM DE CONTENÇÃO    				
    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(54).getCodigo())) {
    					// Position 54 is the "no containment" product, so a present entry can
    					// still mean no containment. It ends in the same state as a null entry.
    					rbContencaoNao.setSelected(true);
    					rbContencaoNormal.setEnabled(false);
    					spQuantContencaoNormal.setEnabled(false);
    					rbContencaoEspecial.setEnabled(false);
    					spQuantContencaoEspecial.setEnabled(false);
    					checkFechamentoVContencao.setEnabled(false);
    					checkEscadaFosso2Degraus.setEnabled(false);
    					checkEscadaFosso3Degraus.setEnabled(false);
    					
    					pnContencao.remove(lbImagemContencao);
    					pnContencao.updateUI();
    				}
    			
    				//SE TIVER CONTENÇÃO SETADA    				
    				if (!produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(54).getCodigo())) {
    					//SE ESTIVER SELECIONADO F-V CONTENÇÃO
    					if (produtosSelecionados.get(index).getComposicao().get(0).getQuantSolicitada() > 0) {
    						// Any present containment other than position 54 must carry at least
    						// three composition entries in this order: V closure, 2-step ladder,
    						// 3-step ladder. A quantity above zero checks the box. Boxes are only
    						// ever checked here, never cleared.
    						checkFechamentoVContencao.setSelected(true);
						}	
    					//SE ESTIVER SELECIONADA ESCADA 2 DEGRAUS
    					if (produtosSelecionados.get(index).getComposicao().get(1).getQuantSolicitada() > 0) {
    						checkEscadaFosso2Degraus.setSelected(true);
						}
    					//SE ESTIVER SELECIONADA ESCADA 3 DEGRAUS
    					if (produtosSelecionados.get(index).getComposicao().get(2).getQuantSolicitada() > 0) {
    						checkEscadaFosso3Degraus.setSelected(true);
						}
					}
    				//SETA O ESPACEJAMENTO ESCOLHIDO    				
    				if (produtosSelecionados.get(index).getNomeOficial().contains("1,15")) {
						// Spacing comes from the official name, written with a decimal comma. A
						// name with neither "1,15" nor "0,80" leaves both spacing radios as they
						// were.
						rbContencaoEspac115.setSelected(true);
					} else if (produtosSelecionados.get(index).getNomeOficial().contains("0,80")) {
						rbContencaoEspac080.setSelected(true);
					}  			
    			} else { //SE NÃO, SETA COMO SEM CONTENÇÃO    				
    				rbContencaoNao.setSelected(true);
    				rbContencaoNormal.setEnabled(false);
    				spQuantContencaoNormal.setEnabled(false);
    				rbContencaoEspecial.setEnabled(false);
    				spQuantContencaoEspecial.setEnabled(false);
    				checkFechamentoVContencao.setEnabled(false);
					checkEscadaFosso2Degraus.setEnabled(false);
					checkEscadaFosso3Degraus.setEnabled(false);
    				
					pnContencao.remove(lbImagemContencao); 
    				pnContencao.updateUI();
				}
    			
    			// Taura goes on to the lock or trim below, as the lines do.
    			
    		} else { //SE FOR LINHA PADRÃO OU LINHA BAIXA SETA O RESTANTE DOS ITENS    		
    			// The lines read step-2 entries starting right after the step-1 items. When
    			// soAutomacao is set, the index does not advance over the balloon, hoses, entries,
    			// washer, containment or the skipped slots, so the list is expected to omit them
    			// and every later offset depends on the mode.
    			index = quantItensPasso1;
    			
    			if (!soAutomacao) { //SE FOR UMA DAS LINHAS
	    			//BALÃO SETADO    			
	    			if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) {
		    			// Balloon codes sit at positions 2 to 5: inox 45, inox 60, acrylic 45,
		    			// acrylic 60. The entry must not be null. A code matching none of them
		    			// leaves all four radios unchanged but still advances the index.
		    			rbBalaoInox45lt.setSelected(true);		    			
		    			lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
		    			lbImagemBalao.updateUI();
	    			} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(3).getCodigo())) {
		    			rbBalaoInox60lt.setSelected(true);
		    			lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
		    			lbImagemBalao.updateUI();
	    			} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(4).getCodigo())) {
	    				rbBalaoAcrilico45lt.setSelected(true);
	    				lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
	    				lbImagemBalao.updateUI();
	    			} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(5).getCodigo())) {
	    				rbBalaoAcrilico60lt.setSelected(true);
	    				lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
	    				lbImagemBalao.updateUI();
	    			}  			
	    			
	    			index++;		//AVANÇA NA LISTA
    			}
    			
    			if (!soAutomacao) { //SE FOR UMA DAS LINHAS
	    			//MANGUEIRA SANFONADA 1MT SETADO    			
	    			if (produtosSelecionados.get(index) != null) {						    					
						checkMangueiraSanfonadaUma.setSelected(true);
						spQuantMangueiraSanfonadaUma.setValue(String.valueOf(produtosSelecionados.get(index).getQuantSolicitada()));
					} else { //SE NÃO, DESMARCA CHECKBOX e desabilita o spinner					
						checkMangueiraSanfonadaUma.setSelected(false);
						spQuantMangueiraSanfonadaUma.setEnabled(false);
						pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
					}
	    			
	    			pnKitsSuporte.updateUI();
	    			index++;		//AVANÇA NA LISTA
    			}
    			
    			if (!soAutomacao) {
	    			// Skips one entry not read here. It exists only when soAutomacao is not set,
	    			// so the skip follows the same condition.
	    			index++;		//AVANÇA NA LISTA (pula um item sem opção nesta janela)
    			}
    			    			
    			//TUBULAÇÃO INOX LEITE SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				if (produtosSelecionados.get(index).getQuantSolicitada() > 0) {
    					//Se for 50mm
    					if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())) {    						
    						// The water tube and the water and milk entries are restored further
    						// down, so these checks see their state from before this call, not the
    						// saved one.
    						rbTubulacaoInoxLeite50mm.setSelected(true);
			    			spQuantTubulacaoInoxLeite50mm.setEnabled(true);
			    			spQuantTubulacaoInoxLeite75mm.setEnabled(false);
			    			spQuantTubulacaoInoxLeite50mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
			    			
			    			//ATUALIZA AS OPÇÕES DA TUBULAÇÃO AGUA INOX TB!
			    			if (rbTubulacaoInoxAguaSim.isSelected()) {
			    				rbTubulacaoInoxAgua38mm.setSelected(true);
			    				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
			    				rbTubulacaoInoxAgua50mm.setEnabled(false);
			    				spQuantTubulacaoInoxAgua50mm.setEnabled(false);
		    				}
			    			//ATUALIZA AS OPÇÕES DA ENTRADA AGUA INOX RETA TB!
			    			if (rbEntradasAguaInoxRetaSim.isSelected()) {
			    				rbEntradasAguaInoxReta38mm.setEnabled(true);
			    				rbEntradasAguaInoxReta38mm.setSelected(true);
			    				rbEntradasAguaInoxReta50mm.setEnabled(false);
							}
			    		//ATUALIZA AS OPÇÕES DA ENTRADA LEITE INOX 180 TB!
			    			if (rbEntradasLeiteInox180Sim.isSelected()) {
			    				rbEntradasLeiteInox18050mm.setEnabled(true);
			    				rbEntradasLeiteInox18050mm.setSelected(true);
			    				rbEntradasLeiteInox18075mm.setEnabled(false);
							}
			    		//Se for 75mm
    					} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())) {
    						rbTubulacaoInoxLeite75mm.setSelected(true);
			    			spQuantTubulacaoInoxLeite50mm.setEnabled(false);
							spQuantTubulacaoInoxLeite75mm.setEnabled(true);
							spQuantTubulacaoInoxLeite75mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
			    			
							//ATUALIZA AS OPÇÕES DA TUBULAÇÃO AGUA INOX TB!
			    			if (rbTubulacaoInoxAguaSim.isSelected()) {
				    			rbTubulacaoInoxAgua50mm.setEnabled(true);
			    			}
			    		//ATUALIZA AS OPÇÕES DA ENTRADA LEITE INOX 180 TB!
			    			if (rbEntradasLeiteInox180Sim.isSelected()) {
			    				rbEntradasLeiteInox18050mm.setEnabled(false);
			    				rbEntradasLeiteInox18075mm.setEnabled(true);
			    				rbEntradasLeiteInox18075mm.setSelected(true);
							}
    					}
    				} else {
						//Desmarca o radioButton normal e marca o "Não" e desabilita o spinner 
						rbTubulacaoInoxLeiteNao.setSelected(true);
						// A present entry with quantity zero means "Não", but its code still picks
						// which rbNao diameter is selected. The image is swapped for
						// lbNaoTubulacaoInoxLeite plus the two diameter radios, which remain
						// selectable.
						rbTubulacaoInoxLeite50mm.setEnabled(false);
						rbTubulacaoInoxLeite75mm.setEnabled(false);
						spQuantTubulacaoInoxLeite50mm.setEnabled(false);
						spQuantTubulacaoInoxLeite75mm.setEnabled(false);
						
						
						pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
						pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite, "gapleft 20,span 3,wrap"); //ADD A IMG QUE NÃO ESTA SELECIONADO
						//Adiciona os 2 radioButtons que poderão ser selecionados
						pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm, "gapleft 20,span 3,wrap");
						pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm, "gapleft 20,span 3,wrap");
						pnTubulacaoInoxLeite.updateUI();
						
						//ATUALIZA AS OPÇÕES DA TUBULAÇÃO AGUA INOX TB!
		    			if (rbTubulacaoInoxAguaSim.isSelected()) {
			    			rbTubulacaoInoxAgua50mm.setEnabled(true);
		    			}
		    			//ATUALIZA AS OPÇÕES DA ENTRADA LEITE INOX 180 TB!
		    			if (rbEntradasLeiteInox180Sim.isSelected()) {
		    				rbEntradasLeiteInox18050mm.setEnabled(true);
		    				rbEntradasLeiteInox18075mm.setEnabled(true);
						}
							
			    			
						if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())) { //50mm
							rbNaoTubulacaoInoxLeite50mm.setSelected(true);
						} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())) { //75mm
							rbNaoTubulacaoInoxLeite75mm.setSelected(true);
						}						
					}
    			}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			if (!soAutomacao) { //SE FOR UMA DAS LINHAS
    			//ENTRADAS LEITE INOX SETADO    			
	    			if (produtosSelecionados.get(index) != null) {
	    				// Milk entries follow the tube state restored just above. With "Não", both
	    				// diameters open; with "Sim", only the diameter already selected is
	    				// re-enabled.
	    				rbEntradasLeiteInox180Sim.setSelected(true);
	    				
	    				//Se a tubulação do leite estiver selecionada
	    				if (rbTubulacaoInoxLeiteSim.isSelected()) {		
	    					if (rbEntradasLeiteInox18050mm.isSelected()) {
	    						rbEntradasLeiteInox18050mm.setEnabled(true); //já atualiza pra poder ser editado
							}
	    					if (rbEntradasLeiteInox18075mm.isSelected()) {
	    						rbEntradasLeiteInox18075mm.setEnabled(true); //já atualiza pra poder ser editado
							}
						}	
	    				//Se a tubulação do leite estiver marcada como "Não"
	    				if (rbTubulacaoInoxLeiteNao.isSelected()) { 
	    					rbEntradasLeiteInox18050mm.setEnabled(true);
	    					rbEntradasLeiteInox18075mm.setEnabled(true);
						}	    				
	    				
					} else { //SE NÃO, MARCA O "NÃO"	    				
						rbEntradasLeiteInox180Nao.setSelected(true);
						rbEntradasLeiteInox18050mm.setEnabled(false);
						rbEntradasLeiteInox18075mm.setEnabled(false);
						
						pnEntradasLeiteInox180.remove(lbImagemEntradasLeiteInox180);
						pnEntradasLeiteInox180.updateUI();
					}
				
	    			index++;		//AVANÇA NA LISTA
    			}
    			
    			if (!soAutomacao) {
	    			// Same single skip, present only outside soAutomacao.
	    			index++;		//AVANÇA NA LISTA (pula um item sem opção nesta janela)
    			}
    			
    			//TUBULAÇÃO ÁGUA INOX SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				if (produtosSelecionados.get(index).getQuantSolicitada() > 0) {
    					// This reads the balloon radios restored earlier in this call, so the
    					// balloon must come first. A 60-litre balloon preselects 50mm; otherwise
    					// 38mm is only enabled. The saved code at produtosPassoAtual position 6
    					// (38mm) or 7 (50mm) then overrides the selection.
    					rbTubulacaoInoxAguaSim.setSelected(true);
    					
    					if (rbBalaoAcrilico60lt.isSelected() || rbBalaoInox60lt.isSelected()) {
    						rbTubulacaoInoxAgua50mm.setSelected(true);
    						rbTubulacaoInoxAgua50mm.setEnabled(true); //JÁ ATUALIZA AS OPCOES (se um dos botões anteriores estiver selecionado)
						} else {
							rbTubulacaoInoxAgua38mm.setEnabled(true);
						}    				
	    				
	    				//se a tubulação estiver escolhida atualiza o spinner
	    				if (rbTubulacaoInoxAgua38mm.isSelected()) {
	    					spQuantTubulacaoInoxAgua38mm.setEnabled(true); //já atualiza pra poder ser editado
	    				}
	    				if (rbTubulacaoInoxAgua50mm.isSelected()) {
	    					spQuantTubulacaoInoxAgua50mm.setEnabled(true); //já atualiza pra poder ser editado
	    				}
	    				
	    				//Se a entrada de água reta já estiver selecionada
	    				if (rbTubulacaoInoxAgua38mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
	    					rbEntradasAguaInoxReta38mm.setEnabled(true);
		    				rbEntradasAguaInoxReta38mm.setSelected(true);
		    				rbEntradasAguaInoxReta50mm.setEnabled(false);
						}
	    				//Se a entrada de água reta já estiver selecionada
	    				if (rbTubulacaoInoxAgua50mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
	    					rbEntradasAguaInoxReta38mm.setEnabled(false);
		    				rbEntradasAguaInoxReta50mm.setEnabled(true);
		    				rbEntradasAguaInoxReta50mm.setSelected(true);
						}
	    				
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(6).getCodigo())) {
	    					rbTubulacaoInoxAgua38mm.setSelected(true);
	    					spQuantTubulacaoInoxAgua38mm.setEnabled(true);
	    					spQuantTubulacaoInoxAgua50mm.setEnabled(false);
	    					spQuantTubulacaoInoxAgua38mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
	    					
	    					if (rbEntradasAguaInoxRetaSim.isSelected()) {	    						
		    					rbEntradasAguaInoxReta38mm.setEnabled(true);
		    					rbEntradasAguaInoxReta38mm.setSelected(true);
		    					rbEntradasAguaInoxReta50mm.setEnabled(false);
							}					
	    				} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())) {
	    					rbTubulacaoInoxAgua50mm.setSelected(true);
	    					spQuantTubulacaoInoxAgua38mm.setEnabled(false);
	    					spQuantTubulacaoInoxAgua50mm.setEnabled(true);
	    					spQuantTubulacaoInoxAgua50mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
	    					
	    					if (rbEntradasAguaInoxRetaSim.isSelected()) {
		    					rbEntradasAguaInoxReta38mm.setEnabled(false);
		    					rbEntradasAguaInoxReta50mm.setEnabled(true);
		    					rbEntradasAguaInoxReta50mm.setSelected(true);
							}
	    				}	    				
					} else {
						// Zero quantity follows the milk-tube pattern. The code at position 6 or 7
						// still marks which rbNao diameter was chosen.
						rbTubulacaoInoxAguaNao.setSelected(true);
						rbTubulacaoInoxAgua38mm.setEnabled(false);
						rbTubulacaoInoxAgua50mm.setEnabled(false);
						spQuantTubulacaoInoxAgua38mm.setEnabled(false);
						spQuantTubulacaoInoxAgua50mm.setEnabled(false);
						
						pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
						pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua, "gapleft 20,span 3,wrap");
						//Adiciona os 2 radioButtons que poderão ser selecionados
						pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm, "gapleft 20,span 3,wrap");
						pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm, "gapleft 20,span 3,wrap");
						pnTubulacaoInoxAgua.updateUI();
						
						if (rbEntradasAguaInoxRetaSim.isSelected()) {
		    				rbEntradasAguaInoxReta50mm.setEnabled(true);
		    				
						}
						
						if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(6).getCodigo())) { //38mm
							rbNaoTubulacaoInoxAgua38mm.setSelected(true);
						} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())) { //50mm
							rbNaoTubulacaoInoxAgua50mm.setSelected(true);
						}						
					}
    			}    			
    			
    			index++;		//AVANÇA NA LISTA
    			
    			if (!soAutomacao) {
    			//ENTRADAS ÁGUA INOX RETAS SETADO    			
	    			if (produtosSelecionados.get(index) != null) {
	    				// Water entries follow the tube state restored above. With "Não", both
	    				// diameters open; with "Sim", only the selected one is re-enabled.
	    				rbEntradasAguaInoxRetaSim.setSelected(true);
	    				
	    				//Se a tubulação de água estiver selecionada
	    				if (rbTubulacaoInoxAguaSim.isSelected()) { 
	    					
	    					if (rbEntradasAguaInoxReta38mm.isSelected()) {	    						 
		    					rbEntradasAguaInoxReta38mm.setEnabled(true); //já atualiza pra poder ser editado
							}
	    					
	    					if (rbEntradasAguaInoxReta50mm.isSelected()) { //já atualiza pra poder ser editado
	    						rbEntradasAguaInoxReta50mm.setEnabled(true);
							}
	    				}
	    				//Se a tubulação de água não estiver selecionada
	    				if (rbTubulacaoInoxAguaNao.isSelected()) {
	    					rbEntradasAguaInoxReta38mm.setEnabled(true); //já atualiza pra poder ser editado
	    					rbEntradasAguaInoxReta50mm.setEnabled(true); //já atualiza pra poder ser editado
	    				}
	    				
	    				
	    				
					} else { //SE NÃO, MARCA O "NÃO"	    				
						rbEntradasAguaInoxRetaNao.setSelected(true);
						rbEntradasAguaInoxReta38mm.setEnabled(false);
						rbEntradasAguaInoxReta50mm.setEnabled(false);
						
						pnEntradasAguaInoxReta.remove(lbImagemEntradasAguaInoxReta);
						pnEntradasAguaInoxReta.updateUI();
					}
				
	    			index++;		//AVANÇA NA LISTA
	    			
	    		//LAVADOR SETADO
	    			if (produtosSelecionados.get(index) != null) {
	    				rbLavadorSim.setSelected(true);
	    				
	    				// Position 18 is pé-de-galinha for the lines. With pé-de-galinha or no
	    				// washer, the entry count is quantConjuntos + 2 on the low line and + 1 on
	    				// the standard line. For example, with 3 sets that gives "(5 UN)" and "(4
	    				// UN)". With vela it is fixed at 2 or 1.
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(18).getCodigo())) {
	    					rbLavadorPeDeGalinha.setSelected(true);
	    					if (isLinhaBaixa) {
	    						//SE FOR A LINHA BAIXA
	    						rbEntradasAguaInoxReta38mm.setText("38mm (" + (quantConjuntos + 2) + " UN)");
	            				rbEntradasAguaInoxReta50mm.setText("50mm (" + (quantConjuntos + 2) + " UN)");
	    					} else {
	    						//SE FOR A LINHA PADRÃO
		    					rbEntradasAguaInoxReta38mm.setText("38mm (" + (quantConjuntos + 1) + " UN)");
		    					rbEntradasAguaInoxReta50mm.setText("50mm (" + (quantConjuntos + 1) + " UN)");
	    					}
	    					
						} else {
							rbLavadorVela.setSelected(true);
							lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela.png")));
							lbImagemLavador.updateUI();
							pnLavador.updateUI();	    					
	    					if (isLinhaBaixa) {
	    						//SE FOR A LINHA BAIXA
	    						rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
	    						rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
	    					} else {
	    						//SE FOR A LINHA PADRÃO
	    						rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
	    						rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
	    					}						
						}    			
	    			} else {
						rbLavadorNao.setSelected(true);
						rbLavadorPeDeGalinha.setEnabled(false);
						rbLavadorVela.setEnabled(false);
						pnLavador.remove(lbImagemLavador);
						pnLavador.updateUI();	    					
    					if (isLinhaBaixa) {
    						//SE FOR A LINHA BAIXA
    						rbEntradasAguaInoxReta38mm.setText("38mm (" + (quantConjuntos + 2) + " UN)");
            				rbEntradasAguaInoxReta50mm.setText("50mm (" + (quantConjuntos + 2) + " UN)");
    					} else {
    						//SE FOR A LINHA PADRÃO
	    					rbEntradasAguaInoxReta38mm.setText("38mm (" + (quantConjuntos + 1) + " UN)");
	    					rbEntradasAguaInoxReta50mm.setText("50mm (" + (quantConjuntos + 1) + " UN)");
    					}    					
					}
	    			
	    			index++;		//AVANÇA NA LISTA
    			}
    			
    			if (!soAutomacao) {
    			//MANGUEIRA SANFONADA MEIA SETADO    			
	    			if (produtosSelecionados.get(index) != null) {
	    				
	    				// Position 56 only changes the label to the 2'' 1MT hose. The box is
	    				// checked for any present code.
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(56).getCodigo())) {
	    					// The label change stays for the rest of the window's life, because
	    					// nothing here sets it back.
	    					checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 2'' (1MT)");
						} 
	    				
	    				checkMangueiraSanfonadaMeia.setSelected(true);    				
	    			} else { //SE NÃO, DESMARCA CHECKBOX    				
						checkMangueiraSanfonadaMeia.setSelected(false);
						pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
						pnImagensKitsSuporte.updateUI();
					}
	    			
	    			index++;		//AVANÇA NA LISTA
    			}

    			//TUBULAÇÃO PVC SETADO
    			if (produtosSelecionados.get(index) != null) {
    				if (produtosSelecionados.get(index).getQuantSolicitada() > 0) {
    					rbTubulacaoPVCSim.setSelected(true);
    	
    					// As with the water tube, a 60-litre balloon restored above preselects
    					// 75mm. 75mm stays enabled in every case, while 50mm and 60mm open only
    					// for the smaller balloons. The saved code at positions 10, 11 or 12 then
    					// decides which one is selected.
    					if(rbBalaoAcrilico60lt.isSelected() || rbBalaoInox60lt.isSelected()){
    						rbTubulacaoPVC75mm.setSelected(true);						
    					} else {						
    						rbTubulacaoPVC50mm.setEnabled(true); //JÁ ATUALIZA AS OPCOES
    						rbTubulacaoPVC60mm.setEnabled(true); //JÁ ATUALIZA AS OPCOES
    					}
    					
    					rbTubulacaoPVC75mm.setEnabled(true); //JÁ ATUALIZA AS OPCOES
    					
    					//se a tubulação estiver escolhida atualiza o spinner    					
    					if (rbTubulacaoPVC50mm.isSelected()) { //JÁ ATUALIZA O SPINNER
    	    				spQuantTubulacaoPVC50mm.setEnabled(true);
    	    			}
    	    			if (rbTubulacaoPVC60mm.isSelected()) { //JÁ ATUALIZA O SPINNER
    	    				spQuantTubulacaoPVC60mm.setEnabled(true);
    	    			}
    	    			if (rbTubulacaoPVC75mm.isSelected()) { //JÁ ATUALIZA O SPINNER
    	    				spQuantTubulacaoPVC75mm.setEnabled(true);
    	    			}	  
    					  				  				
    					//DEIXA A DE 50MM COMO SELECIONADA
    					if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())) {
	    					rbTubulacaoPVC50mm.setSelected(true);
	    					spQuantTubulacaoPVC50mm.setEnabled(true);
	    					spQuantTubulacaoPVC60mm.setEnabled(false);
	    					spQuantTubulacaoPVC75mm.setEnabled(false);
	    					spQuantTubulacaoPVC50mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
	    					
	    				//DEIXA A DE 60MM COMO SELECIONADA
	    				} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(11).getCodigo())) {
	    					rbTubulacaoPVC60mm.setSelected(true);
	    					spQuantTubulacaoPVC50mm.setEnabled(false);
	    					spQuantTubulacaoPVC60mm.setEnabled(true);
	    					spQuantTubulacaoPVC75mm.setEnabled(false);
	    					spQuantTubulacaoPVC60mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
	    					
	    				//DEIXA A DE 75MM COMO SELECIONADA
	    				} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(12).getCodigo())) {
	    					rbTubulacaoPVC75mm.setSelected(true);
	    					spQuantTubulacaoPVC50mm.setEnabled(false);
	    					spQuantTubulacaoPVC60mm.setEnabled(false);
	    					spQuantTubulacaoPVC75mm.setEnabled(true);
	    					spQuantTubulacaoPVC75mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
	    				}			
    				} else {
						// Zero quantity follows the same pattern with three rbNao diameters,
						// picked by the code at positions 10, 11 or 12.
						rbTubulacaoPVCNao.setSelected(true);
						rbTubulacaoPVC50mm.setEnabled(false);
						rbTubulacaoPVC60mm.setEnabled(false);
						rbTubulacaoPVC75mm.setEnabled(false);
						spQuantTubulacaoPVC50mm.setEnabled(false);
						spQuantTubulacaoPVC60mm.setEnabled(false);
						spQuantTubulacaoPVC75mm.setEnabled(false);
						
						pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
						pnTubulacaoPVC.add(lbNaoTubulacaoPVC, "gapleft 20,span 3,wrap");
						//Adiciona os 3 radioButtons que poderão ser selecionados
						pnTubulacaoPVC.add(rbNaoTubulacaoPVC50mm, "gapleft 20,span 3,wrap");
						pnTubulacaoPVC.add(rbNaoTubulacaoPVC60mm, "gapleft 20,span 3,wrap");
						pnTubulacaoPVC.add(rbNaoTubulacaoPVC75mm, "gapleft 20,span 3,wrap");
						pnTubulacaoPVC.updateUI();
						
						if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())) { //50mm
							rbNaoTubulacaoPVC50mm.setSelected(true);
						} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(11).getCodigo())) { //60mm
							rbNaoTubulacaoPVC60mm.setSelected(true);
						} else if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(12).getCodigo())) { //75mm
							rbNaoTubulacaoPVC75mm.setSelected(true);
						}
					}    				
    			}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//FILTRO DE LINHA SETADO    			
    			if (produtosSelecionados.get(index) != null) {
    				// The radio is enabled before it is selected. The filter's composition holds
    				// 63mm at 0 and 75mm at 1, and 63mm wins if both have a quantity. If both are
    				// zero, neither diameter is chosen while the image is still added.
    				rbFiltroLinhaSim.setEnabled(true); //já atualiza as opções
    				rbFiltroLinhaSim.setSelected(true);
    				
    				List<Produto> composicaoFiltroLinha = produtosSelecionados.get(index).getComposicao(); //PEGA A LISTA DE COMPOSIÇÃO (com as tubulações)
    				
    				if (composicaoFiltroLinha.get(0).getQuantSolicitada() > 0) { //SE A TUBULAÇÃO 63MM ESTIVER SELECIONADA
    					rbTubulacaoFiltroLinha63mm.setEnabled(true); //já atualiza as opções
    					rbTubulacaoFiltroLinha63mm.setSelected(true);
    					spQuantTubulacaoFiltroLinha63mm.setEnabled(true);
    					spQuantTubulacaoFiltroLinha63mm.setValue(String.valueOf((int) composicaoFiltroLinha.get(0).getQuantSolicitada()));
					} else if (composicaoFiltroLinha.get(1).getQuantSolicitada() > 0) { //SE A TUBULAÇÃO 75MM ESTIVER SELECIONADA
						rbTubulacaoFiltroLinha75mm.setEnabled(true); //já atualiza as opções
						rbTubulacaoFiltroLinha75mm.setSelected(true);
						spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
						spQuantTubulacaoFiltroLinha75mm.setValue(String.valueOf((int) composicaoFiltroLinha.get(1).getQuantSolicitada()));
					}
    				
    				// The filter image is added back on every restore with a present entry, which
    				// moves it to the end if it is already there.
    				pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,wrap");
    				pnFiltroLinha.updateUI();
				} else {
					rbFiltroLinhaNao.setSelected(true);
    				rbTubulacaoFiltroLinha63mm.setEnabled(false);
    				rbTubulacaoFiltroLinha75mm.setEnabled(false);
    				spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
    				
    				pnFiltroLinha.remove(lbImagemFiltroLinha);
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			if (!soAutomacao) {
	    			// Same single skip before the support items, again only outside soAutomacao.
	    			index++;		//AVANÇA NA LISTA (pula um item sem opção nesta janela)
    			}    			
    		
    			//SUPORTE UNIVERSAL SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkSuporteUniversal.setSelected(true);
    				spQuantSuporteUniversal.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
    				checkSuporteUniversal.setSelected(false);
    				spQuantSuporteUniversal.setEnabled(false);
    				pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//ABRAÇADEIRA INJETADA 38MM SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkAbracadeiraInjetada38mm.setSelected(true);
    				spQuantAbracadeiraInjetada38mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));    				
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
					checkAbracadeiraInjetada38mm.setSelected(false);	
					spQuantAbracadeiraInjetada38mm.setEnabled(false);				
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//ABRAÇADEIRA INJETADA 50MM SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkAbracadeiraInjetada50mm.setSelected(true);
    				spQuantAbracadeiraInjetada50mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));    				
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
					checkAbracadeiraInjetada50mm.setSelected(false);	
					spQuantAbracadeiraInjetada50mm.setEnabled(false);						
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			//ABRAÇADEIRA INJETADA 60MM SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkAbracadeiraInjetada60mm.setSelected(true);
    				spQuantAbracadeiraInjetada60mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));    				
    			} else { //SE NÃO, DESMARCA CHECKBOX    				
    				checkAbracadeiraInjetada60mm.setSelected(false);	
    				spQuantAbracadeiraInjetada60mm.setEnabled(false);						
				}
    			index++;		//AVANÇA NA LISTA
    			
    			//ABRAÇADEIRA INJETADA 75MM SETADO
    			if (produtosSelecionados.get(index) != null) {
    				checkAbracadeiraInjetada75mm.setSelected(true);
    				spQuantAbracadeiraInjetada75mm.setEnabled(true);
    				spQuantAbracadeiraInjetada75mm.setValue(String.valueOf((int) produtosSelecionados.get(index).getQuantSolicitada()));   				
				} else { //SE NÃO, DESMARCA CHECKBOX    				
					checkAbracadeiraInjetada75mm.setSelected(false);	
					spQuantAbracadeiraInjetada75mm.setEnabled(false);						
				}
    			
    			if (!(checkAbracadeiraInjetada38mm.isSelected()) && !(checkAbracadeiraInjetada50mm.isSelected()) && !(checkAbracadeiraInjetada60mm.isSelected()) && !(checkAbracadeiraInjetada75mm.isSelected())) {
					// The four clamp sizes share one image, which is removed only when none of
					// their boxes is checked. Taura checks only 38mm and 50mm.
					pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);					
				}
    			
    			index++;		//AVANÇA NA LISTA
    			
    			if (!soAutomacao) {
	    			//CONTENÇÃO SETADO
	    			if (produtosSelecionados.get(index) != null) {
	    				
	    				//Contenção Normal COM 2 POÇOS    				
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(30).getCodigo())) {
	    					// The lines find Normal with 2 to 12 wells at positions 30 to 40,
	    					// Especial with 2 to 12 at 41 to 51, Auto-Sustentável at 58 to 66 and
	    					// no containment at 67. These differ from the Taura table above, so
	    					// the two tables cannot be swapped. Each code is tested with its own
	    					// if, and a code matching none leaves the containment radios as they
	    					// were.
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("2");
	    				}
	    				//Contenção Normal COM 3 POÇOS    				
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(31).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("3");
	    				}
	    				//Contenção Normal COM 4 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(32).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("4");
	    				}
	    				//Contenção Normal COM 5 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(33).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("5");
	    				}
	    				//Contenção Normal COM 6 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(34).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("6");
	    				}
	    				//Contenção Normal COM 7 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(35).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("7");
	    				}
	    				//Contenção Normal COM 8 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(36).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("8");
	    				}
	    				//Contenção Normal COM 9 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(37).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("9");
	    				}
	    				//Contenção Normal COM 10 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(38).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("10");
	    				}
	    				//Contenção Normal COM 11 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(39).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("11");
	    				}
	    				//Contenção Normal COM 12 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(40).getCodigo())) {
	    					rbContencaoNormal.setSelected(true);
	    					spQuantContencaoNormal.setEnabled(true);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoNormal.setValue("12");
	    				}
	    				
	    				//Contenção Especial COM 2 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(41).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("2");
	    				}
	    				//Contenção Especial COM 3 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(42).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("3");
	    				}
	    				//Contenção Especial COM 4 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(43).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("4");
	    				}
	    				//Contenção Especial COM 5 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(44).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("5");
	    				}
	    				//Contenção Especial COM 6 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(45).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("6");
	    				}
	    				//Contenção Especial COM 7 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(46).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("7");
	    				}
	    				//Contenção Especial COM 8 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(47).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("8");
	    				}
	    				//Contenção Especial COM 9 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(48).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("9");
	    				}
	    				//Contenção Especial COM 10 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(49).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("10");
	    				}
	    				//Contenção Especial COM 11 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(50).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("11");
	    				}
	    				//Contenção Especial COM 12 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(51).getCodigo())) {
	    					rbContencaoEspecial.setSelected(true);
	    					spQuantContencaoEspecial.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setEnabled(false);
	    					spQuantContencaoEspecial.setValue("12");
	    				}
	    				
	    				
	    				//Contenção Auto-Sustentável COM 4 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(58).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("4");
	    				}
	    				//Contenção Auto-Sustentável COM 5 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(59).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("5");
	    				}
	    				//Contenção Auto-Sustentável COM 6 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(60).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("6");
	    				}
	    				//Contenção Auto-Sustentável COM 7 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(61).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("7");
	    				}
	    				//Contenção Auto-Sustentável COM 8 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(62).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("8");
	    				}
	    				//Contenção Auto-Sustentável COM 10 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(63).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("10");
	    				}
	    				//Contenção Auto-Sustentável COM 11 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(64).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("11");
	    				}
	    				//Contenção Auto-Sustentável COM 12 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(65).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("12");
	    				}
	    				//Contenção Auto-Sustentável COM 16 POÇOS
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(66).getCodigo())) {
	    					rbContencaoAutoSustentavel.setSelected(true);
	    					spQuantContencaoAutoSustentavel.setEnabled(true);
	    					spQuantContencaoNormal.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					spQuantContencaoAutoSustentavel.setValue("16");
	    				}	    				
	    				
	    				//SE O ITEM NÃO FOR NENHUM DE CONTENÇÃO    				
	    				if (produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(67).getCodigo())) {
	    					// Position 67 is the "no containment" product for the lines, so a
	    					// present entry here is treated like a null one.
	    					rbContencaoNao.setSelected(true);
	    					rbContencaoNormal.setEnabled(false);
	    					spQuantContencaoNormal.setEnabled(false);
	    					rbContencaoEspecial.setEnabled(false);
	    					spQuantContencaoEspecial.setEnabled(false);
	    					checkFechamentoVContencao.setEnabled(false);
	    					checkEscadaFosso2Degraus.setEnabled(false);
	    					checkEscadaFosso3Degraus.setEnabled(false);
	    					
	    					pnContencao.remove(lbImagemContencao);
	    					pnContencao.updateUI();
	    				}
	    				
	    				//SE TIVER CONTENÇÃO SETADA    				
	    				if (!produtosSelecionados.get(index).getCodigo().equals(produtosPassoAtual.get(67).getCodigo())) {
	    					//SE ESTIVER SELECIONADO F-V CONTENÇÃO
	    					if (produtosSelecionados.get(index).getComposicao().get(0).getQuantSolicitada() > 0) {
	    						// As in Taura, any containment other than position 67 needs
	    						// composition entries 0, 1 and 2 for V closure, 2-step and 3-step
	    						// ladder. A shorter composition throws into the catch.
	    						checkFechamentoVContencao.setSelected(true);
							}	
	    					//SE ESTIVER SELECIONADA ESCADA 2 DEGRAUS
	    					if (produtosSelecionados.get(index).getComposicao().get(1).getQuantSolicitada() > 0) {
	    						checkEscadaFosso2Degraus.setSelected(true);
							}
	    					//SE ESTIVER SELECIONADA ESCADA 3 DEGRAUS
	    					if (produtosSelecionados.get(index).getComposicao().get(2).getQuantSolicitada() > 0) {
	    						checkEscadaFosso3Degraus.setSelected(true);
							}
						}
	    				
	    				//SETA O ESPACEJAMENTO ESCOLHIDO
	    				if (produtosSelecionados.get(index).getNomeOficial().contains("1,15")) {
							// Same rule as Taura: the name must contain "1,15" or "0,80" with a
							// comma, or no spacing radio changes.
							rbContencaoEspac115.setSelected(true);
						} else if (produtosSelecionados.get(index).getNomeOficial().contains("0,80")) {
							rbContencaoEspac080.setSelected(true);
						}  		
	    			} else { //SE NÃO, SETA COMO SEM CONTENÇÃO    				
	    				rbContencaoNao.setSelected(true);
	    				rbContencaoNormal.setEnabled(false);
	    				spQuantContencaoNormal.setEnabled(false);
	    				rbContencaoEspecial.setEnabled(false);
	    				spQuantContencaoEspecial.setEnabled(false);
	    				checkFechamentoVContencao.setEnabled(false);
						checkEscadaFosso2Degraus.setEnabled(false);
						checkEscadaFosso3Degraus.setEnabled(false);
	    				
						pnContencao.remove(lbImagemContencao); 
	    				pnContencao.updateUI();
					}  				
    			}
    			   			
    		}if (abriuConfiguracaoAnterior) { //SE ESTIVER EDITANDO UMA CONFIGURAÇÃO ANTERIOR, DESABILITA OS COMPONENTES DOS PAINÉIS
    			
    			// Editing a previous configuration keeps the full list and locks every panel by
    			// disabling its direct children. setEnabled on a container does not reach the
    			// components nested inside it.
    			if (isTauraSelected) { //SE FOR TAURA
    				
    				Component[] c = pnAerador.getComponents();    				
    				for (int j = 0; j < c.length; j++) {
    					c[j].setEnabled(false);
					}
    				
    				c = pnFiltro.getComponents();    				
    				for (int j = 0; j < c.length; j++) {
    					c[j].setEnabled(false);
					}
    				
    				c = pnComponentesPadrao.getComponents();    				
    				for (int j = 0; j < c.length; j++) {
    					c[j].setEnabled(false);
					}
				}

    			// The balloon, tube, washer, containment and support panels are locked whatever
    			// unit is open; the entry panels exist only for the lines.
    			Component[] c = pnBalao.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
				
				c = pnTubulacaoInoxLeite.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
				
				c = pnTubulacaoInoxAgua.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
				
				c = pnTubulacaoPVC.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
				
				if (!isTauraSelected) { //AS ENTRADAS INOX SÓ EXISTEM NAS LINHAS
				c = pnEntradasLeiteInox180.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}

				c = pnEntradasAguaInoxReta.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
				}
				
				c = pnLavador.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}

				c = pnContencao.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
				
				c = pnKitsSuporte.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
				
				c = pnImagensKitsSuporte.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}
    			
    		} else { //SE NÃO REMOVE TODOS OS ITENS ACIMA DO ÚLTIMO DO PRIMEIRO PASSO
    			// When not editing, the step-2 entries are dropped and the first quantItensPasso1
    			// are kept. Removing from the end downward keeps the lower indexes in place.
    			for (int cont = produtosSelecionados.size() - 1; cont >= quantItensPasso1; cont--) { 
					produtosSelecionados.remove(cont);
				}
			} 
		} catch (Exception e) {		//JANELA COM A MENSAGEM DE ERRO
			// getMessage may be null, which then shows as "null" in the dialog. The list is
			// trimmed only when not editing, so a configuration being edited stays as it was
			// loaded.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao restaurar as configurações anteriores; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
			if (!abriuConfiguracaoAnterior) {
				for (int cont = produtosSelecionados.size() - 1; cont >= quantItensPasso1; cont--) { 
					produtosSelecionados.remove(cont);
				}
			}
		}
    }
}

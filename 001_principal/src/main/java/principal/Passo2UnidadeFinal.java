package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

/**
 * Step 2 screen for the final unit. frame, progressBar, carregando, dialogCarregando and
 * produtosPassoAtual are fields inherited from ControlePrincipal.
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
    JCheckBox checkSuporteUniversal;
    JCheckBox checkAbracadeiraInjetada38mm;
    JCheckBox checkAbracadeiraInjetada50mm;
    JCheckBox checkAbracadeiraInjetada60mm;
    JCheckBox checkAbracadeiraInjetada75mm;
    JCheckBox checkMangueiraSanfonadaMeia;
    JCheckBox checkMangueiraSanfonadaUma;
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
    JPanel pnComponentesPadrao;
    JLabel lbTituloFiltroLinha;
    JLabel lbTituloEntradasLeiteInox180;
    JLabel lbTituloEntradaAguaInoxReta;

    //Fluxo Normal de Linhas
    JRadioButton rbBalaoInox45lt;
    JRadioButton rbBalaoInox60lt;
    JRadioButton rbBalaoAcrilico45lt;
    JRadioButton rbBalaoAcrilico60lt;
    //RadioButtons e JSpinner para Tubulação de Inox Leite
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
    JFrame frameProdutosJaAdicionados;
    JButton btFecharProdutosJaAdicionados;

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
        dialogCarregando.setLocation((((int) Toolkit.getDefaultToolkit().getScreenSize().width / 2) - 140), ((int) (Toolkit.getDefaultToolkit().getScreenSize().height / 2) - 60));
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

}

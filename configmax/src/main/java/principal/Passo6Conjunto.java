/*
 * Runs step 6 of the configuration wizard, where the user picks the parts of this step: pulsador,
 * coletor, insuflador, capa de teteira, injetor de ar, gancho, coletor de amostra, mangueiras and,
 * in soAutomacao mode, a fonte. configurarPasso6Conjunto shows a loading dialog and starts
 * ListaProdutosAtuais. That worker builds the candidate products in produtosPassoAtual off the
 * event thread, then calls montarTelaPasso6 to draw the panels. actionPerformed keeps the options
 * consistent with each other and with the medição entry from step 5. On Avançar it appends this
 * step's picks to the shared produtosSelecionados list in a fixed slot layout and opens the next
 * step. restaurarConfiguracoes reads that layout back to rebuild the screen, then either locks it
 * for a reopened configuration or trims the list back to the end of step 5.
 */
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
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Relies on state inherited from ControlePrincipal: produtosSelecionados, produtosPassoAtual,
 * quantConjuntos, soAutomacao, isTauraSelected, registro, the quantItensPasso counts, largura,
 * altura and the shared content panels. The widget fields below are created in montarTelaPasso6,
 * so actionPerformed and restaurarConfiguracoes may only run after it.
 */
public class Passo6Conjunto extends ControlePrincipal implements ActionListener {
    JLabel lbtitulo;
    /**
     * Navigation buttons of the step. btProdutosJaAdicionados is placed only for user types 0 and
     * 1. All three are disabled while the added-products window is open and re-enabled when it
     * closes.
     */
    JButton btVoltar, btAvancar, btProdutosJaAdicionados;
    //menu lateral (a esquerda)
    JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto,
            bt_fim;

    /**
     * Row that holds one panel per part; montarTelaPasso6 makes it and its children transparent,
     * casting each child to JComponent.
     */
    JPanel painelPaineis;
    /**
     * Scrolls painelPaineis, sized to the content area less 50 pixels wide and 300 pixels high.
     */
    JScrollPane scrollConteudo;

    /**
     * Sim means a complete set: Avançar then writes pulsator, coletor, insuflador, capa, gancho
     * and coletor-de-amostra slots. Não switches Avançar to the shorter non-complete layout. The
     * pair is placed only outside soAutomacao, so in that mode Sim stays selected.
     */
    JRadioButton rbConjuntoCompletoSim, rbConjuntoCompletoNao;
    ButtonGroup groupRBConjuntoCompletoSimNao;
    JPanel pnConjuntoCompleto;

    /**
     * rbPulsadorSim and rbPulsadorNao are placed in the panel only in soAutomacao mode, and only
     * Avançar in that mode reads them. The other four choose between the pneumatic pulsador and
     * the 12V and 24V electronic ones.
     */
    JRadioButton rbPulsadorSim, rbPulsadorNao, rbPulsadorOrdemax, rbPulsadorL02, rbPulsadorEletronico12V,
            rbPulsadorEletronico24V;
    /**
     * Choose between Math.round(quantConjuntos / 2.0F) and quantConjuntos electronic pulsators;
     * for example 7 sets give 4 UN and 7 UN. Each pair is enabled only while its voltage is
     * selected.
     */
    JRadioButton rbPulsadorEletronico12VQuantMeia, rbPulsadorEletronico12VQuantInteira,
            rbPulsadorEletronico24VQuantMeia, rbPulsadorEletronico24VQuantInteira;
    /**
     * Each group keeps its radios mutually exclusive; the dependent enabling between groups is
     * done by hand in actionPerformed.
     */
    ButtonGroup groupRBPulsadorSimNao, groupRBPulsador, groupRBPulsadorEletronico12VQuant, groupRBPulsadorEletronico24VQuant;
    /**
     * Shows the pneumatic or the electronic pulsator picture, and is removed from pnPulsador when
     * no pulsator is wanted.
     */
    JLabel lbImagemPulsador;
    JPanel pnPulsador;

    /**
     * Coletor choice: 550ml or barrica, one per set. Barrica is disabled or left out depending on
     * isTauraSelected and the step-5 code.
     */
    JRadioButton rbColetor550, rbColetorBarrica;
    ButtonGroup groupRBColetor;
    JLabel lbImagemColetor;
    JPanel pnColetor;

    /**
     * Insuflador choice; each one restricts which capas de teteira may be picked.
     */
    JRadioButton rbInsufladorOrdemax, rbInsufladorTriangular, rbInsufladorSilicone;
    ButtonGroup groupRBInsuflador;
    JLabel lbImagemInsuflador;
    JPanel pnInsuflador;

    /**
     * Capa choice, four per set. Inox pairs only with the silicone insuflador and injetada with
     * the triangular one, while the default insuflador allows leve, pesada and injetada.
     */
    JRadioButton rbCapaTeteiraLeve, rbCapaTeteiraPesada, rbCapaTeteiraInjetada, rbCapaTeteiraInox;
    ButtonGroup groupRBCapaTeteira;
    JLabel lbImagemCapaTeteira;
    JPanel pnCapaTeteira;

    /**
     * The Sim/Não pair gates the voltage choice. Which voltage stays enabled follows the
     * electronic pulsator voltage and the medição code.
     */
    JRadioButton rbInjetorSim, rbInjetorNao, rbInjetor12V, rbInjetor24V, rbInjetor220V;
    ButtonGroup groupRBInjetorSimNao, groupRBInjetor;
    JLabel lbImagemInjetor;
    JPanel pnInjetor;

    /**
     * Unchecked and disabled when any selected product has code 130514-0 or the medição code is
     * MMCE, MECE or SO.
     */
    JCheckBox checkGancho;
    JLabel lbImagemGancho;
    JPanel pnGancho;

    /**
     * Unchecked by default. Its picture is added only while checked, and Avançar writes its slot
     * only in the complete layout.
     */
    JCheckBox checkColetorAmostra;
    JLabel lbImagemColetorAmostra;
    JPanel pnColetorAmostra;

    /**
     * These radio buttons are in no ButtonGroup, so each toggles on its own. Only dupla and
     * transparente are made exclusive, by hand, in actionPerformed.
     */
    JRadioButton rbMangueiraCurtaVacuo, rbPresilha, rbMangueiraGrossaLeite, rbMangueiraDuplaVacuo,
            rbMangueiraDuplaVacuoTransparente;
    /**
     * Spinners hold the strings "25" to "250" in steps of 25. Avançar parses the chosen string
     * into metres for the matching hose product.
     */
    JSpinner spQuantMangueiraGrossaLeite, spQuantMangueiraDuplaVacuo, spQuantMangueiraDuplaVacuoTransparente;
    JLabel lbImagemMangueiraCurtaVacuo, lbImagemPresilha, lbImagemMangueiraGrossaLeite, lbImagemMangueiraDuplaVacuo,
            lbImagemMangueiraDuplaVacuoTransparente;
    JPanel pnMangueira;

    JPanel pnImagensMangueiras;
    /**
     * Section titles. Most are greyed out when their section is disabled by Conjunto Não or by a
     * restored non-complete order.
     */
    JLabel lbTituloConjuntoCompleto, lbTituloPulsador, lbTituloColetor, lbTituloInsuflador, lbTituloCapaTeteira,
            lbTituloInjetor, lbTituloGancho, lbTituloColetorAmostra, lbTituloMangueiras, lbTituloFonte;

    /**
     * Loads the step's products off the event thread. doInBackground builds produtosPassoAtual and
     * passes it, with arquivoListaProdutos, porcentLucro and the user's UF, to
     * Arquivo.lerListaProdutosPassoAtual. done() then runs on the event thread, closes the loading
     * dialog and draws the screen.
     */
    class ListaProdutosAtuais extends SwingWorker<Void, Void> {//PARALELISMO//CONCORRENCIA
        public Void doInBackground() {
            Thread thread = new Thread();
            thread.start();

            // The list must exist before the Arquivo call below receives it.
            formarListaProdutosPassoAtual();

            // Receives the same list object that produtosPassoAtual refers to, together with the
            // profit percentage and the registered UF.
            new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf());

            // In soAutomacao mode index 17, the two-coil 24V eletroválvula, gets " de pulsação"
            // appended to both its names. This runs after the Arquivo call, so the suffix sits on
            // the names the list holds at that point. Avançar later copies these names onto the
            // pulsator entry that stands for the eletroválvula.
            if (soAutomacao) {
                produtosPassoAtual.get(17)
                        .setDescricao(produtosPassoAtual.get(17).getDescricao() + " de pulsação");
                produtosPassoAtual.get(17)
                        .setNomeOficial(produtosPassoAtual.get(17).getNomeOficial() + " de pulsação");
            }

            return null;//quando terminar a execução deste método, o método done() será chamado
        }

        /**
         * SwingWorker calls this on the event thread after doInBackground ends, whether or not the
         * list formed; montarTelaPasso6 handles a null list.
         */
        public void done() {//exibe os produtos e a dialog é encerrada
            dialogCarregando.dispose();
            montarTelaPasso6();
        }
    }

    /**
     * Units of each injector product. It starts at 1 and becomes 2 in
     * formarListaProdutosPassoAtual when neither soAutomacao nor isTauraSelected holds and
     * produtosSelecionados index 1 has code LB. Both the injector labels and the injector kits
     * read it.
     */
    int quantInjetor = 1;

    /**
     * Fonte choice, placed only in soAutomacao mode. It starts locked on Não, and the handlers
     * unlock it when an electronic pulsator or an ME, MECE or SO medição calls for a fonte.
     */
    JRadioButton rbFonteSim, rbFonteNao;
    ButtonGroup groupRBFonteSimNao;
    JLabel lbImagemFonte;
    JPanel pnFonte;

    /**
     * Window listing the products already added; a new one is built each time it is opened.
     */
    JFrame frameProdutosJaAdicionados;
    JButton btFecharProdutosJaAdicionados;

    //CONSTRUTOR
    public Passo6Conjunto(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux,
                          JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux,
                          JButton bt_confortoAux, JButton bt_fimAux) {
        // Keeps the side-menu buttons so this step can recolour them and hand them on to the
        // Passo4Cuba, Passo5Medicao, Passo7UnidadeVacuo and Passo9Finalizar objects it creates.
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

    //seta configurações
    public void configurarPasso6Conjunto() {
        // Entry point of the step. It shows a loading dialog with an indeterminate bar, then
        // starts the worker; the screen itself is drawn only when the worker finishes.
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(260, 16));

        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");

        // Owned by the main frame and reused from the inherited field, so done() can dispose it by
        // name.
        dialogCarregando = new JDialog(frame, "Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit()
                .createImage(getClass().getResource("/imagens/Icone.png")));


        dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar, "align center,wrap");
        // 280 x 120 pixels. The location below subtracts half of each size (140 and 60) from the
        // screen centre, so on a 1920 x 1080 screen the dialog sits at (820, 480).
        dialogCarregando.setSize(280, 120);

        //LOCALIZA A JANELA NO CENTRO DO MONITOR
        dialogCarregando.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 - 140,
                Toolkit.getDefaultToolkit().getScreenSize().height / 2 - 60);

        dialogCarregando.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);//NÃO FECHA A DIALOG
        // Together with DO_NOTHING_ON_CLOSE, the user cannot close or resize the dialog while the
        // load runs; only done() or the error handler disposes it.
        dialogCarregando.setResizable(false);
        dialogCarregando.setVisible(true);

        // Queued behind the current event so the dialog gets painted first; execute() then runs
        // doInBackground on a worker thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new ListaProdutosAtuais().execute();
            }
        });

    }

    /**
     * Rebuilds the list synchronously and returns the produtosPassoAtual field itself, not a copy.
     * It skips the Arquivo read, the soAutomacao rename of index 17 and the loading dialog.
     */
    public List<Produto> lerProdutosPassoAtual() {
        formarListaProdutosPassoAtual();
        return produtosPassoAtual;
    }

    //FORMA A LISTA DE PRODUTOS DO PASSO ATUAL
    private void formarListaProdutosPassoAtual() {
        // Builds produtosPassoAtual in a fixed order that Avançar and restaurarConfiguracoes
        // address by index. 0 is the pneumatic pulsador, 1 and 2 the 12V and 24V electronic ones,
        // 3 and 4 the coletores, 5 and 6 the insufladores, 7 and 8 the capas, 9 to 11 the 12V, 24V
        // and 220V injectors. Then 12 gancho, 13 curta vácuo, 14 presilha, 15 leite, 16 dupla
        // vácuo, 17 eletroválvula, 18 to 21 fontes, 22 triangular insuflador, 23 and 24 injetada
        // and inox capas, 25 transparent dupla, 26 coletor de amostra. Inserting or reordering an
        // add shifts every later index.
        try {
            // A new list each call. Products already appended to produtosSelecionados keep
            // pointing at the old objects, so quantity edits on the new list do not reach them.
            produtosPassoAtual = null;
            produtosPassoAtual = new ArrayList<Produto>();

            //determina a posição dos itens do balde no array de produtos selecionados
            int posTubInoxLeite = 5;
            // posTubInoxLeite and posTubPVC are indexes into produtosSelecionados whose product
            // codes decide the colar size. The soAutomacao list has another layout, so both move
            // there, from 5 to 0 and from 12 to 2.
            int posTubPVC = 12;

            if (soAutomacao) {
                posTubInoxLeite = 0;
            }
            if (soAutomacao) {
                posTubPVC = 2;
            }

            // Each colar stays null unless a branch below matches. The two pulsator colars go into
            // the pulsator compositions as built here.
            Produto colarTomadaMeiaPulsadores = null;
            Produto colarTomadaMeiaPulsadoresEletronicos = null;
            Produto colarTomadaMeia = null;
            Produto colarTomadaUma = null;
            // With isTauraSelected the 50mm ESP_001374-9 colar is used for both pulsator kinds,
            // without looking at earlier products. The electronic kit gets one per two sets,
            // rounded; for example Math.round(7 / 2.0F) is 4.
            if (isTauraSelected) {
                colarTomadaMeiaPulsadores = new Produto("ESP_001374-9", "Colar Tomada 50mm x 1/2''",
                        "Colar Tomada NY 50 x 1/2''", 0.00F, quantConjuntos, "UN", null, "");
                colarTomadaMeiaPulsadoresEletronicos = new Produto("ESP_001374-9", "Colar Tomada 50mm x 1/2''",
                        "Colar Tomada NY 50 x 1/2''", 0.00F, Math.round(quantConjuntos / 2.0F), "UN",
                        null, "");
            } else {
                //VERIFICA SE É BALDE OU PRODUTO <LB>
                if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("003517-3")) {//balde
                    // The code at posTubInoxLeite (003517-3, 128813-0 or 128799-0) picks the 50,
                    // 60 or 75mm colar of 1'', quantity 1. The injector kits further down use the
                    // same three-way choice.
                    colarTomadaUma = new Produto("ESP_001373-0", "Colar Tomada 50mm x 1''",
                            "Colar Tomada 50 x 1''", 0.00F, 1, "UN", null, "");
                } else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128813-0")) {//produto 60mm
                    colarTomadaUma = new Produto("ESP_128957-8", "Colar Tomada 60mm x 1''",
                            "Colar Tomada 60MM x 1''", 0.00F, 1, "UN", null, "");
                } else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128799-0")) {//produto 75mm
                    colarTomadaUma = new Produto("ESP_127459-7", "Colar Tomada 75mm x 1''",
                            "Colar Tomada 75MM x 1''", 0.00F, 1, "UN", null, "");
                }

                //VERIFICA SE É BALDE OU PRODUTO <LB>
                if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")) {//balde Meia
                    // The same choice by the code at posTubPVC, for a 1/2'' colar of quantity 1.
                    colarTomadaMeia = new Produto("ESP_001374-9", "Colar Tomada 50mm x 1/2''",
                            "Colar Tomada NY 50 x 1/2''", 0.00F, 1, "UN", null, "");
                } else if (produtosSelecionados.get(posTubPVC).getCodigo().equals("004253-6")) {//produto 60mm
                    colarTomadaMeia = new Produto("ESP_127900-9", "Colar Tomada PVC 60mm x 1/2''",
                            "Colar Tomada PVC 60MM x 1/2''", 0.00F, 1, "UN", null, "");
                } else if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) {//produto 75mm
                    colarTomadaMeia = new Produto("ESP_127460-0", "Colar Tomada 75mm x 1/2''",
                            "Colar Tomada 75MM x 1/2''", 0.00F, 1, "UN", null, "");
                }

                //VERIFICA SE É BALDE OU PRODUTO <LB>
                if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")) {//balde Meia
                    // The posTubPVC code also sizes the pulsator colars: one per set for the
                    // pneumatic pulsador and one per two sets, rounded, for the electronic ones.
                    // For example 10 sets give 10 and 5.
                    colarTomadaMeiaPulsadores = new Produto("ESP_001374-9", "Colar Tomada 50mm x 1/2''",
                            "Colar Tomada NY 50 x 1/2''", 0.00F, quantConjuntos, "UN", null, "");
                    colarTomadaMeiaPulsadoresEletronicos = new Produto("ESP_001374-9", "Colar Tomada 50mm x 1/2''",
                            "Colar Tomada NY 50 x 1/2''", 0.00F, Math.round(quantConjuntos / 2.0F), "UN",
                            null, "");
                } else if (produtosSelecionados.get(posTubPVC).getCodigo().equals("004253-6")) {//produto 60mm
                    colarTomadaMeiaPulsadores = new Produto("ESP_127900-9", "Colar Tomada PVC 60mm x 1/2''",
                            "Colar Tomada PVC 60MM x 1/2''", 0.00F, quantConjuntos, "UN", null, "");
                    colarTomadaMeiaPulsadoresEletronicos = new Produto("ESP_127900-9", "Colar Tomada PVC 60mm x 1/2''",
                            "Colar Tomada PVC 60MM x 1/2''", 0.00F, Math.round(quantConjuntos / 2.0F), "UN",
                            null, "");
                } else if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) {//produto 75mm
                    colarTomadaMeiaPulsadores = new Produto("ESP_127460-0", "Colar Tomada 75mm x 1/2''",
                            "Colar Tomada 75MM x 1/2''", 0.00F, quantConjuntos, "UN", null, "");
                    colarTomadaMeiaPulsadoresEletronicos = new Produto("ESP_127460-0", "Colar Tomada 75mm x 1/2''",
                            "Colar Tomada 75MM x 1/2''", 0.00F, Math.round(quantConjuntos / 2.0F), "UN",
                            null, "");
                }
            }

            // The pneumatic pulsador kit holds a base, a 1/2'' nipple and the colar, each at
            // quantConjuntos units; the pulsador itself becomes index 0.
            List<Produto> listaComposicaoPulsadorPneumatico = new ArrayList<>();
            listaComposicaoPulsadorPneumatico.add(new Produto("003671-4", "Base do Pulsador",
                    "Base Pulsador p/ Canalizada c/ Rosca 1/2 (16mm)", 0.00F, quantConjuntos, "UN", null, ""));
            listaComposicaoPulsadorPneumatico.add(new Produto("002660-3", "Nípel de 1/2''", "Nípel de 1/2", 0.00F,
                    quantConjuntos, "UN", null, ""));
            listaComposicaoPulsadorPneumatico.add(colarTomadaMeiaPulsadores);
            produtosPassoAtual.add(new Produto("127369-8", "Pulsador Ordemax P.O 500", "Pulsador Ordemax", 0.00F,
                    quantConjuntos, "UN", listaComposicaoPulsadorPneumatico, "pulsador-ordemax.png"));

            // quantFonte is the count of fonte and of suporte inside each electronic pulsator kit.
            // It is 1 normally and 0 when the step-5 slot holds ME, MECE or SO, or in soAutomacao
            // mode, where the Fonte panel adds a fonte on its own.
            int quantFonte = 1;
            // The entries of steps 1 to 4 come first, so their summed item counts give the first
            // step-5 slot; that slot may hold null.
            int posMedicao = quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4;
            if (produtosSelecionados.get(posMedicao) != null && (produtosSelecionados.get(posMedicao).getCodigo()
                    .equals("ME") || produtosSelecionados.get(posMedicao).getCodigo().equals("MECE") || produtosSelecionados.get(posMedicao)
                    .getCodigo().equals("SO"))) {
                quantFonte = 0;
            }
            if (soAutomacao) {
                quantFonte = 0;
            }//produto <LB>

            // Avançar addresses this composition by index: 0 fonte, 1 suporte, 2 colar, 3 tampão,
            // 4 main vacuum hose. The fonte is 6A below 8 sets and 10A from 8 up, and the 220/254V
            // variant when the registered UF is PR.
            List<Produto> listaComposicaoPulsadorEletronico12V = new ArrayList<>();
            if (quantConjuntos < 8) {
                if (registro.getUf().toUpperCase().equals("PR")) {
                    listaComposicaoPulsadorEletronico12V.add(new Produto("130225-6",
                            "Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V", "Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V",
                            0.00F, quantFonte, "UN", null, ""));
                } else {
                    listaComposicaoPulsadorEletronico12V.add(new Produto("003927-6", "Fonte p/ Pulsador Eletrônico 12V / 6A",
                            "Fonte p/ Pulsador Eletrônico 12V / 6A", 0.00F, quantFonte, "UN", null, ""));
                }
            } else {
                if (registro.getUf().toUpperCase().equals("PR")) {
                    listaComposicaoPulsadorEletronico12V.add(new Produto("130224-8",
                            "Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V",
                            "Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V", 0.00F, quantFonte, "UN", null, ""));
                } else {
                    listaComposicaoPulsadorEletronico12V.add(new Produto("003928-4", "Fonte p/ Pulsador Eletrônico 12V / 10A",
                            "Fonte p/ Pulsador Eletrônico 12V / 10A", 0.00F, quantFonte, "UN", null, ""));
                }
            }
            // The suporte follows the fonte count, so both drop to 0 together when quantFonte is
            // 0.
            listaComposicaoPulsadorEletronico12V.add(new Produto("004392-3", "Suporte p/ Fonte",
                    "Suporte p/ Fonte (inox)", 0.00F, quantFonte, "UN", null, ""));
            listaComposicaoPulsadorEletronico12V.add(colarTomadaMeiaPulsadoresEletronicos);
            listaComposicaoPulsadorEletronico12V.add(new Produto("005401-1",
                    "Tampão p/ saída do Pulsador Eletrônico", "Tampão p/ saída do Pulsador Eletrônico", 0.00F,
                    quantConjuntos, "UN", null, ""));
            // Hose metres are (quantConjuntos / 2) * 0.30; 6 sets give 3 * 0.30 = 0.9 MT, matching
            // the default half quantity of pulsators.
            listaComposicaoPulsadorEletronico12V.add(new Produto("000159-7",
                    "Mangueira Principal do Vácuo Grossa", "Mangueira Principal do Vácuo Grossa",
                    0.00F, (float) ((quantConjuntos / 2) * 0.30), "MT", null, ""));
            // Index 1. It starts at the half quantity, Math.round(quantConjuntos / 2f), which
            // Avançar raises to quantConjuntos when the full option is chosen.
            produtosPassoAtual.add(new Produto("003974-8", "Eletrônico 12V", "Pulsador Eletrônico 12V", 0.00F,
                    Math.round(quantConjuntos / 2f), "UN", listaComposicaoPulsadorEletronico12V, "pulsador-eletronico.png"));


            // The 24V kit mirrors the 12V one with 24V fontes; composition indexes 0 to 4 have the
            // same meaning.
            List<Produto> listaComposicaoPulsadorEletronico24V = new ArrayList<>();
            if (quantConjuntos < 8) {
                if (registro.getUf().toUpperCase().equals("PR")) {
                    listaComposicaoPulsadorEletronico24V.add(new Produto("130223-0",
                            "Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V", "Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V",
                            0.00F, quantFonte, "UN", null, ""));
                } else {
                    listaComposicaoPulsadorEletronico24V.add(new Produto("000335-2", "Fonte p/ Pulsador Eletrônico 24V / 6A",
                            "Fonte p/ Pulsador Eletrônico 24V / 6A", 0.00F, quantFonte, "UN", null, ""));
                }
            } else {
                if (registro.getUf().toUpperCase().equals("PR")) {
                    listaComposicaoPulsadorEletronico24V.add(new Produto("130222-1",
                            "Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V",
                            "Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V", 0.00F, quantFonte, "UN", null, ""));
                } else {
                    listaComposicaoPulsadorEletronico24V.add(new Produto("000336-0", "Fonte p/ Pulsador Eletrônico 24V / 10A",
                            "Fonte p/ Pulsador Eletrônico 24V / 10A", 0.00F, quantFonte, "UN", null, ""));
                }
            }
            listaComposicaoPulsadorEletronico24V.add(new Produto("004392-3", "Suporte p/ Fonte",
                    "Suporte p/ Fonte (inox)", 0.00F, quantFonte, "UN", null, ""));
            listaComposicaoPulsadorEletronico24V.add(colarTomadaMeiaPulsadoresEletronicos);
            listaComposicaoPulsadorEletronico24V.add(new Produto("005401-1",
                    "Tampão p/ saída do Pulsador Eletrônico", "Tampão p/ saída do Pulsador Eletrônico", 0.00F,
                    quantConjuntos, "UN", null, ""));
            listaComposicaoPulsadorEletronico24V.add(new Produto("000159-7",
                    "Mangueira Principal do Vácuo Grossa", "Mangueira Principal do Vácuo Grossa",
                    0.00F, (float) ((quantConjuntos / 2) * 0.30), "MT", null, ""));
            // Index 2; it shares the electronic picture with index 1.
            produtosPassoAtual.add(new Produto("000338-7", "Eletrônico 24V", "Pulsador Eletrônico 24V", 0.00F,
                    Math.round(quantConjuntos / 2f), "UN", listaComposicaoPulsadorEletronico24V,
                    "pulsador-eletronico.png"));


            // Indexes 3 and 4, one coletor per set.
            produtosPassoAtual.add(new Produto("129802-0", "Coletor Ordemax Roscavel 550ml",
                    "Coletor Ordemax Roscavel 550ml", 0.00F, quantConjuntos, "UN", null, "coletor-550.png"));
            produtosPassoAtual.add(new Produto("129798-8", "Coletor Barrica", "Coletor Barrica", 0.00F, quantConjuntos,
                    "UN", null, "coletor-barrica.png"));


            // Index 5, one set (JG) per conjunto.
            produtosPassoAtual.add(new Produto("000131-7", "Insuflador Nacional", "Insuflador Ordemax 1 e 2 Anéis",
                    0.00F, quantConjuntos, "JG", null, "insuflador-nacional.png"));
            // The silicone insuflador at index 6 carries a visor and a short milk hose per set in
            // its composition.
            List<Produto> listaComposicaoInsufladorSilicone = new ArrayList<>();
            listaComposicaoInsufladorSilicone.add(new Produto("131214-6", "Visor do Leite Teteira Silicone Ordemax",
                    "Visor do Leite Teteira Silicone Ordemax", 0.00F, quantConjuntos, "JG", null, ""));
            listaComposicaoInsufladorSilicone.add(new Produto("131247-2", "Mangueira Curta do Leite Ordemax 10x10mm",
                    "Mangueira Curta do Leite Ordemax 10x10mm", 0.00F, quantConjuntos, "JG", null, ""));
            produtosPassoAtual.add(new Produto("131392-4", "Insuflador Ordemax Silicone Premium",
                    "Insuflador Ordemax Silicone Premium", 0.00F, quantConjuntos, "JG",
                    listaComposicaoInsufladorSilicone, "insuflador-silicone.png"));


            // Indexes 7 and 8, four capas per set; 5 sets give 20 units.
            produtosPassoAtual.add(new Produto("000148-1", "Capa p/ Teteira Leve", "Capa Inox p/ Teteira 1 Anel (Furo 19mm)",
                    0.00F, quantConjuntos * 4, "UN", null, "capa-inox-teteira-leve.png"));
            produtosPassoAtual.add(new Produto("004876-3", "Capa p/ Teteira Pesada",
                    "Capa Inox p/ Teteira 1 Anel Pesada (Furo 19mm)", 0.00F, quantConjuntos * 4, "UN", null, "capa-inox-teteira-pesada.png"));


            // Injector kits for indexes 9 to 11. Each kit may start with a colar in quantInjetor
            // units, always for the 12V and 24V kits under isTauraSelected, and otherwise when the
            // posTubInoxLeite code matches.
            List<Produto> listaComposicaoInjetor12V = new ArrayList<>();
            List<Produto> listaComposicaoInjetor24V = new ArrayList<>();
            List<Produto> listaComposicaoInjetor220V = new ArrayList<>();
            if (isTauraSelected) {
                listaComposicaoInjetor12V.add(new Produto("ESP_001373-0", "Colar Tomada NY 50mm x 1",
                        "Colar Tomada NY 50mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                listaComposicaoInjetor24V.add(new Produto("ESP_001373-0", "Colar Tomada NY 50mm x 1",
                        "Colar Tomada NY 50mm x 1", 0.00F, quantInjetor, "UN", null, ""));
            } else {
                // Must run before the kits are built, because the colar quantity and the three
                // injector products below read quantInjetor.
                if (!soAutomacao && produtosSelecionados.get(1).getCodigo().equals("LB")) {
                    quantInjetor = 2;
                }//produto
                //VERIFICA SE É BALDE OU PRODUTO <LB>
                if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("003517-3")) {//balde
                    listaComposicaoInjetor12V.add(new Produto("ESP_001373-0", "Colar Tomada NY 50mm x 1",
                            "Colar Tomada NY 50mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                    listaComposicaoInjetor24V.add(new Produto("ESP_001373-0", "Colar Tomada NY 50mm x 1",
                            "Colar Tomada NY 50mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                    listaComposicaoInjetor220V.add(new Produto("ESP_001373-0", "Colar Tomada NY 50mm x 1",
                            "Colar Tomada NY 50mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                } else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128813-0")) {//produto 60mm
                    listaComposicaoInjetor12V.add(new Produto("ESP_128957-8", "Colar Tomada NY 60mm x 1",
                            "Colar Tomada NY 60mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                    listaComposicaoInjetor24V.add(new Produto("ESP_128957-8", "Colar Tomada NY 60mm x 1",
                            "Colar Tomada NY 60mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                    listaComposicaoInjetor220V.add(new Produto("ESP_128957-8", "Colar Tomada NY 60mm x 1",
                            "Colar Tomada NY 60mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                } else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128799-0")) {//produto 75mm
                    listaComposicaoInjetor12V.add(new Produto("ESP_127459-7", "Colar Tomada NY 75mm x 1",
                            "Colar Tomada NY 75mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                    listaComposicaoInjetor24V.add(new Produto("ESP_127459-7", "Colar Tomada NY 75mm x 1",
                            "Colar Tomada NY 75mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                    listaComposicaoInjetor220V.add(new Produto("ESP_127459-7", "Colar Tomada NY 75mm x 1",
                            "Colar Tomada NY 75mm x 1", 0.00F, quantInjetor, "UN", null, ""));
                }
            }
            // The 12V and 24V kits then get a fonte and a suporte at quantity 0. With the colar at
            // 0 they sit at composition indexes 1 and 2, which Avançar raises to 1 when the
            // injector needs its own supply. The 220V kit has neither.
            if (registro.getUf().toUpperCase().equals("PR")) {
                listaComposicaoInjetor12V.add(new Produto("130225-6",
                        "Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V", "Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V",
                        0.00F, 0, "UN", null, ""));
                listaComposicaoInjetor24V.add(new Produto("130223-0",
                        "Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V", "Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V",
                        0.00F, 0, "UN", null, ""));
            } else {
                listaComposicaoInjetor12V.add(new Produto("003927-6", "Fonte p/ Pulsador Eletrônico 12V / 6A",
                        "Fonte p/ Pulsador Eletrônico 12V / 6A", 0.00F, 0, "UN", null, ""));
                listaComposicaoInjetor24V.add(new Produto("000335-2", "Fonte p/ Pulsador Eletrônico 24V / 6A",
                        "Fonte p/ Pulsador Eletrônico 24V / 6A", 0.00F, 0, "UN", null, ""));
            }
            // Quantity 0 keeps the suporte out of the order until Avançar sets it.
            listaComposicaoInjetor12V.add(new Produto("004392-3", "Suporte p/ Fonte", "Suporte p/ Fonte (inox)",
                    0.00F, 0, "UN", null, ""));
            listaComposicaoInjetor24V.add(new Produto("004392-3", "Suporte p/ Fonte", "Suporte p/ Fonte (inox)",
                    0.00F, 0, "UN", null, ""));
            // The three injectors share one picture and the quantInjetor count.
            produtosPassoAtual.add(new Produto("128459-2", "Injetor de Ar 12V com Temporizador",
                    "Injetor de Ar 12V com Temporizador", 0.00F, quantInjetor, "UN", listaComposicaoInjetor12V,
                    "injetor.png"));
            produtosPassoAtual.add(new Produto("001477-0", "Injetor de Ar 24V com Temporizador",
                    "Injetor de Ar 24V com Temporizador", 0.00F, quantInjetor, "UN", listaComposicaoInjetor24V,
                    "injetor.png"));
            produtosPassoAtual.add(new Produto("128460-6", "Injetor de Ar 220V sem Temporizador",
                    "Injetor de Ar 220V sem Temporizador", 0.00F, quantInjetor, "UN", listaComposicaoInjetor220V,
                    "injetor.png"));


            // Index 12, one gancho per set.
            produtosPassoAtual.add(new Produto("000479-0", "Gancho Inox p/ Conjunto", "Gancho Inox p/ Conjunto", 0.00F,
                    quantConjuntos, "UN", null, "gancho-inox.png"));


            // Indexes 13 and 14: curta vácuo and presilha at four per set.
            produtosPassoAtual.add(new Produto("000168-6", "Mangueira Curta do Vácuo", "Mangueira Curta do Vácuo", 0.00F,
                    quantConjuntos * 4, "UN", null, "mangueira-curta-vacuo.png"));
            produtosPassoAtual.add(new Produto("003364-2", "Presilha Injetada p/ Mangueira",
                    "Presilha Injetada p/ Mangueira", 0.00F, quantConjuntos * 4, "UN", null, "presilha.png"));
            // Indexes 15 and 16 default to 25 metres; Avançar replaces the quantity with the
            // spinner value.
            produtosPassoAtual.add(new Produto("000157-0", "Mangueira Principal do Leite",
                    "Mangueira Principal do Leite 15,5 x 5,2", 0.00F, 25, "Mt", null, "mangueira-grossa-leite.png"));
            produtosPassoAtual.add(new Produto("000169-4", "Mangueira Dupla do Vácuo",
                    "Mangueira Dupla Vacuo Siliconada 8.00MM INTX3,30MM", 0.00F, 25, "Mt", null,
                    "mangueira-dupla-vacuo.png"));


            // Index 17, quantity 1. Avançar copies its code, names and price onto an electronic
            // pulsator entry that stands for the eletroválvula when the medição is ME, MECE or SO.
            produtosPassoAtual.add(new Produto("ESP_128437-1", "Eletroválvula 24V - 2 bobinas",
                    "Eletroválvula 24V - 2 bobinas", 0.00F, 1, "UN", null, ""));


            //FONTES
            List<Produto> listaComposicaoFonte = new ArrayList<>();
            // Indexes 18 to 21 come in the order 12V/6A, 12V/10A, 24V/6A, 24V/10A in either UF
            // branch, and the soAutomacao fonte choice on Avançar relies on that order. All four
            // share the same one-item composition list object.
            listaComposicaoFonte
                    .add(new Produto("004392-3", "Suporte p/ Fonte", "Suporte p/ Fonte (inox)", 0.00F, 1, "UN", null, ""));
            if (registro.getUf().toUpperCase().equals("PR")) {
                produtosPassoAtual.add(new Produto("130225-6", "Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V",
                        "Fonte p/ Pulsador Eletrônico 12V / 6A 220/254V", 0.00F, 1, "UN", listaComposicaoFonte, ""));
                produtosPassoAtual.add(new Produto("130224-8", "Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V",
                        "Fonte p/ Pulsador Eletrônico 12V / 10A 220/254V", 0.00F, 1, "UN", listaComposicaoFonte, ""));
                produtosPassoAtual.add(new Produto("130223-0", "Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V",
                        "Fonte p/ Pulsador Eletrônico 24V / 6A 220/254V", 0.00F, 1, "UN", listaComposicaoFonte, ""));
                produtosPassoAtual.add(new Produto("130222-1", "Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V",
                        "Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V", 0.00F, 1, "UN", listaComposicaoFonte, ""));
            } else {
                produtosPassoAtual.add(new Produto("003927-6", "Fonte p/ Pulsador Eletrônico 12V / 6A",
                        "Fonte p/ Pulsador Eletrônico 12V / 6A", 0.00F, 1, "UN", listaComposicaoFonte, ""));
                produtosPassoAtual.add(new Produto("003928-4", "Fonte p/ Pulsador Eletrônico 12V / 10A",
                        "Fonte p/ Pulsador Eletrônico 12V / 10A", 0.00F, 1, "UN", listaComposicaoFonte, ""));
                produtosPassoAtual.add(new Produto("000335-2", "Fonte p/ Pulsador Eletrônico 24V / 6A",
                        "Fonte p/ Pulsador Eletrônico 24V / 6A", 0.00F, 1, "UN", listaComposicaoFonte, ""));
                produtosPassoAtual.add(new Produto("000336-0", "Fonte p/ Pulsador Eletrônico 24V / 10A",
                        "Fonte p/ Pulsador Eletrônico 24V / 10A", 0.00F, 1, "UN", listaComposicaoFonte, ""));
            }


            // Index 22. Added after the fontes, so indexes 0 to 21 stay where Avançar expects
            // them.
            produtosPassoAtual.add(new Produto("130528-0", "Insuflador Triangular", "Insuflador Triangular", 0.00F,
                    quantConjuntos, "JG", null, "insuflador-tringular.png"));


            // Indexes 23 and 24, four per set.
            produtosPassoAtual.add(new Produto("128595-5", "Capa de Teteira Injetada Anel Inox Furo 19mm",
                    "Capa de Teteira Injetada Anel Inox Furo 19mm", 0.00F, quantConjuntos * 4, "JG", null,
                    "capa-teteira-injetada.png"));
            produtosPassoAtual.add(new Produto("131393-2", "Capa de Teteira Inox", "Capa de Teteira Inox", 0.00F,
                    quantConjuntos * 4, "JG", null, "capa-teteira-transparente.png"));


            // Index 25, the transparent alternative to index 16, also 25 metres by default.
            produtosPassoAtual.add(new Produto("130577-8", "Mangueira Dupla do Vácuo Transparente",
                    "Mangueira Dupla Vacuo Transparente", 0.00F, 25, "Mt", null, "mangueira-dupla-vacuo.png"));


            // Index 26, the last entry; its nomeOficial is empty.
            produtosPassoAtual.add(new Produto("127613-1", "Coletor de Amostra de Leite - Policarb", "", 0.00F,
                    quantConjuntos, "UN", null, "coletor-amostra.png"));


        } catch (Exception e) {
            // An exception here, such as a missing position in produtosSelecionados, is reported
            // on the event thread. The reset is queued while the worker still runs, so by the time
            // done() calls montarTelaPasso6 the list is null and the user is sent back to step 4.
            e.printStackTrace();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JOptionPane.showMessageDialog(null,
                            "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!",
                            "ERRO", JOptionPane.ERROR_MESSAGE);
                    produtosPassoAtual = null;
                    dialogCarregando.dispose();
                }
            });

        }
    }

    //MONTA A TELA DESTE PASSO:
    private void montarTelaPasso6() {
        // Clears the shared content panels and rebuilds the whole step from new widgets, replacing
        // every widget field, so handlers always act on the current screen.
        try {
            painelConteudoMestre.removeAll();
            painelConteudoMestre.updateUI();
            painelConteudo.removeAll();
            painelConteudo.updateUI();

            // A null list, left by the error handler of formarListaProdutosPassoAtual, sends the
            // user back to step 4 instead of drawing this step.
            if (produtosPassoAtual == null) {
                new Passo4Cuba(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao,
                        bt_unvacuo, bt_conforto, bt_fim).configurarPasso4Cuba();
                return;
            }

            // The title spans largura minus 50 pixels, the same width as scrollConteudo below.
            lbtitulo = new JLabel("Passo 6/8:  CONJUNTO", SwingConstants.CENTER);
            lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
            lbtitulo.setBackground(new Color(46, 90, 117));
            lbtitulo.setOpaque(true);
            lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.gray, Color.black));
            lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

            // The empty font name makes Swing fall back to its default family; only size and
            // weight are set.
            lbTituloConjuntoCompleto = new JLabel("Conjunto Completo");
            lbTituloConjuntoCompleto.setFont(new Font("", Font.BOLD, 16));
            lbTituloPulsador = new JLabel("Pulsador");
            lbTituloPulsador.setFont(new Font("", Font.BOLD, 14));
            lbTituloColetor = new JLabel("Coletor");
            lbTituloColetor.setFont(new Font("", Font.BOLD, 14));
            lbTituloInsuflador = new JLabel("Insuflador");
            lbTituloInsuflador.setFont(new Font("", Font.BOLD, 14));
            lbTituloCapaTeteira = new JLabel("Capa de Teteira");
            lbTituloCapaTeteira.setFont(new Font("", Font.BOLD, 14));
            lbTituloInjetor = new JLabel("Injetor de Ar");
            lbTituloInjetor.setFont(new Font("", Font.BOLD, 14));
            lbTituloGancho = new JLabel("Gancho");
            lbTituloGancho.setFont(new Font("", Font.BOLD, 14));
            lbTituloColetorAmostra = new JLabel("Coletor de Amostra");
            lbTituloColetorAmostra.setFont(new Font("", Font.BOLD, 14));
            lbTituloMangueiras = new JLabel("Mangueiras");
            lbTituloMangueiras.setFont(new Font("", Font.BOLD, 14));
            lbTituloFonte = new JLabel("Fonte");
            lbTituloFonte.setFont(new Font("", Font.BOLD, 14));

            // Conjunto Sim starts selected, which matches the pulsator, coletor, insuflador, capa
            // and injector panels starting enabled.
            rbConjuntoCompletoSim = new JRadioButton("Sim");
            rbConjuntoCompletoSim.setFont(new Font("", Font.PLAIN, 16));
            rbConjuntoCompletoSim.setSelected(true);
            rbConjuntoCompletoSim.addActionListener(this);
            rbConjuntoCompletoNao = new JRadioButton("Não");
            rbConjuntoCompletoNao.setFont(new Font("", Font.PLAIN, 16));
            rbConjuntoCompletoNao.setSelected(false);
            rbConjuntoCompletoNao.addActionListener(this);

            groupRBConjuntoCompletoSimNao = new ButtonGroup();
            groupRBConjuntoCompletoSimNao.add(rbConjuntoCompletoSim);
            groupRBConjuntoCompletoSimNao.add(rbConjuntoCompletoNao);

            // Pulsador Sim starts selected. Outside soAutomacao the pair is never placed, so it
            // simply stays that way.
            rbPulsadorSim = new JRadioButton("Sim");
            rbPulsadorSim.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorSim.setSelected(true);
            rbPulsadorSim.addActionListener(this);
            rbPulsadorNao = new JRadioButton("Não");
            rbPulsadorNao.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorNao.setSelected(false);
            rbPulsadorNao.addActionListener(this);

            groupRBPulsadorSimNao = new ButtonGroup();
            groupRBPulsadorSimNao.add(rbPulsadorSim);
            groupRBPulsadorSimNao.add(rbPulsadorNao);

            // Both quantity pairs start disabled and are enabled by the voltage handlers. The
            // labels show the half and full counts; 9 sets give 5 UN and 9 UN, since
            // Math.round(4.5f) is 5.
            rbPulsadorEletronico12VQuantMeia = new JRadioButton(
                    (Math.round(quantConjuntos / 2.0F)) + " UN");
            rbPulsadorEletronico12VQuantMeia.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorEletronico12VQuantMeia.setSelected(false);
            rbPulsadorEletronico12VQuantMeia.setEnabled(false);
            rbPulsadorEletronico12VQuantInteira = new JRadioButton(quantConjuntos + " UN");
            rbPulsadorEletronico12VQuantInteira.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorEletronico12VQuantInteira.setEnabled(false);

            groupRBPulsadorEletronico12VQuant = new ButtonGroup();
            groupRBPulsadorEletronico12VQuant.add(rbPulsadorEletronico12VQuantMeia);
            groupRBPulsadorEletronico12VQuant.add(rbPulsadorEletronico12VQuantInteira);

            rbPulsadorEletronico24VQuantMeia = new JRadioButton(
                    (Math.round(quantConjuntos / 2.0F)) + " UN");
            rbPulsadorEletronico24VQuantMeia.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            rbPulsadorEletronico24VQuantInteira = new JRadioButton(quantConjuntos + " UN");
            rbPulsadorEletronico24VQuantInteira.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorEletronico24VQuantInteira.setEnabled(false);

            groupRBPulsadorEletronico24VQuant = new ButtonGroup();
            groupRBPulsadorEletronico24VQuant.add(rbPulsadorEletronico24VQuantMeia);
            groupRBPulsadorEletronico24VQuant.add(rbPulsadorEletronico24VQuantInteira);

            // The medição slot is the step-5 position, also when the list still holds steps 6 and
            // 7 (back from step 7).
            if (produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4) != null && (produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4)
                    .getCodigo().equals("ME") || produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4).getCodigo().equals("MECE") || produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4)
                    .getCodigo().equals("SO"))) {
                // For ME, MECE or SO the 24V full quantity is preselected; the block further down
                // enables it and selects the 24V pulsator.
                rbPulsadorEletronico24VQuantInteira.setSelected(true);
                rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            }

            // The pneumatic pulsador is the default choice; its label shows one per set.
            rbPulsadorOrdemax = new JRadioButton("Pulsador Ordemax (" + quantConjuntos + " UN)");
            rbPulsadorOrdemax.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorOrdemax.setSelected(true);
            rbPulsadorOrdemax.addActionListener(this);
            rbPulsadorEletronico12V = new JRadioButton("Pulsador Eletronico 12V");
            rbPulsadorEletronico12V.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorEletronico12V.setSelected(false);
            rbPulsadorEletronico12V.addActionListener(this);
            rbPulsadorEletronico24V = new JRadioButton("Pulsador Eletronico 24V");
            rbPulsadorEletronico24V.setFont(new Font("", Font.PLAIN, 14));
            rbPulsadorEletronico24V.setSelected(false);
            rbPulsadorEletronico24V.addActionListener(this);

            // The 550ml coletor is the default choice.
            rbColetor550 = new JRadioButton("Coletor Ordemax 550ml (" + quantConjuntos + " UN)");
            rbColetor550.setFont(new Font("", Font.PLAIN, 14));
            rbColetor550.setSelected(true);
            rbColetor550.addActionListener(this);
            rbColetorBarrica = new JRadioButton("Coletor Barrica (" + quantConjuntos + " UN)");
            rbColetorBarrica.setFont(new Font("", Font.PLAIN, 14));
            rbColetorBarrica.addActionListener(this);

            //COLETOR de PVÊ (ME e REF) JÁ VEM MONTADO:
            if (!isTauraSelected && (produtosSelecionados
                    .get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4) == null || produtosSelecionados
                    .get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4).getCodigo().equals("002672-7") || produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4).getCodigo()
                    .equals("ME"))) {
                // Barrica is disabled when isTauraSelected is false and the step-5 slot is null,
                // 002672-7 or ME. Under isTauraSelected it is not placed at all, so only other
                // step-5 codes leave it usable.
                rbColetorBarrica.setEnabled(false);
            }

            // The first insuflador is the default, which allows capas leve, pesada and injetada.
            rbInsufladorOrdemax = new JRadioButton("Insuflador Ordemax (" + quantConjuntos + " JG)");
            rbInsufladorOrdemax.setFont(new Font("", Font.PLAIN, 14));
            rbInsufladorOrdemax.setSelected(true);
            rbInsufladorOrdemax.addActionListener(this);
            rbInsufladorTriangular = new JRadioButton("Insuflador Ordemax Triangular (" + quantConjuntos + " UN)");
            rbInsufladorTriangular.setFont(new Font("", Font.PLAIN, 14));
            rbInsufladorTriangular.addActionListener(this);
            rbInsufladorSilicone = new JRadioButton("Insuflador Silicone (" + quantConjuntos + " UN)");
            rbInsufladorSilicone.setFont(new Font("", Font.PLAIN, 14));
            rbInsufladorSilicone.addActionListener(this);

            // Leve is preselected to match the default insuflador.
            rbCapaTeteiraPesada = new JRadioButton("Capa Teteira Pesada 2mm (" + quantConjuntos * 4 + " UN)");
            rbCapaTeteiraPesada.setFont(new Font("", Font.PLAIN, 14));
            rbCapaTeteiraPesada.setSelected(false);
            rbCapaTeteiraPesada.addActionListener(this);
            rbCapaTeteiraLeve = new JRadioButton("Capa Teteira Leve 1,5mm (" + quantConjuntos * 4 + " UN)");
            rbCapaTeteiraLeve.setFont(new Font("", Font.PLAIN, 14));
            rbCapaTeteiraLeve.setSelected(true);
            rbCapaTeteiraLeve.addActionListener(this);
            rbCapaTeteiraInjetada = new JRadioButton("Capa Teteira Injetada (" + quantConjuntos * 4 + " UN)");
            rbCapaTeteiraInjetada.setFont(new Font("", Font.PLAIN, 14));
            rbCapaTeteiraInjetada.addActionListener(this);
            rbCapaTeteiraInox = new JRadioButton("Capa Teteira Inox (" + quantConjuntos * 4 + " UN)");
            rbCapaTeteiraInox.setFont(new Font("", Font.PLAIN, 14));
            rbCapaTeteiraInox.addActionListener(this);
            // Inox starts disabled because only the silicone insuflador enables it.
            rbCapaTeteiraInox.setEnabled(false);

            // The gancho starts checked; the rule further down can clear and lock it.
            checkGancho = new JCheckBox("Gancho Inox p/ Conjunto (" + quantConjuntos + " UN)");
            checkGancho.setFont(new Font("", Font.PLAIN, 14));
            checkGancho.setSelected(true);
            checkGancho.addActionListener(this);

            // The coletor de amostra starts unchecked and has no picture until checked.
            checkColetorAmostra = new JCheckBox("Coletor de Amostra (" + quantConjuntos + " UN)");
            checkColetorAmostra.setFont(new Font("", Font.PLAIN, 14));
            checkColetorAmostra.addActionListener(this);

            // Injector Sim is the default, with 12V preselected; ME, MECE or SO switch this to 24V
            // further down.
            rbInjetorSim = new JRadioButton("Sim");
            rbInjetorSim.setFont(new Font("", Font.PLAIN, 14));
            rbInjetorSim.setSelected(true);
            rbInjetorSim.addActionListener(this);
            rbInjetorNao = new JRadioButton("Não");
            rbInjetorNao.setFont(new Font("", Font.PLAIN, 14));
            rbInjetorNao.addActionListener(this);

            // The labels carry quantInjetor, already set by formarListaProdutosPassoAtual; for
            // example 2 UN when step 1 chose LB.
            rbInjetor12V = new JRadioButton("Injetor de Ar 12V (" + quantInjetor + " UN)");
            rbInjetor12V.setFont(new Font("", Font.PLAIN, 14));
            rbInjetor12V.setSelected(true);
            rbInjetor24V = new JRadioButton("Injetor de Ar 24V (" + quantInjetor + " UN)");
            rbInjetor24V.setFont(new Font("", Font.PLAIN, 14));

            // Curta vácuo and presilha are four per set and start selected, as do the leite and
            // dupla hoses.
            rbMangueiraCurtaVacuo = new JRadioButton("Mangueira Curta do Vácuo (" + quantConjuntos * 4 + " UN)");
            rbMangueiraCurtaVacuo.setFont(new Font("", Font.PLAIN, 14));
            rbMangueiraCurtaVacuo.setSelected(true);
            rbMangueiraCurtaVacuo.addActionListener(this);
            rbPresilha = new JRadioButton("Presilha p/ Mangueira (" + quantConjuntos * 4 + " UN)");
            rbPresilha.setFont(new Font("", Font.PLAIN, 14));
            rbPresilha.setSelected(true);
            rbPresilha.addActionListener(this);
            rbMangueiraGrossaLeite = new JRadioButton("Mangueira Principal do Leite - MT:");
            rbMangueiraGrossaLeite.setFont(new Font("", Font.PLAIN, 14));
            rbMangueiraGrossaLeite.setSelected(true);
            rbMangueiraGrossaLeite.addActionListener(this);

            // One string list, 25 to 250 by 25 (ten values), backs three separate
            // SpinnerListModels. The values are strings, so setValue must pass one of these exact
            // strings, or SpinnerListModel throws IllegalArgumentException.
            List<String> quantMangueiraGrossaLeite = new ArrayList<>();
            for (int i = 25; i <= 250; i += 25) {
                quantMangueiraGrossaLeite.add(i + "");
            }
            SpinnerListModel modelMangueiraGrossaLeite = new SpinnerListModel(quantMangueiraGrossaLeite);
            spQuantMangueiraGrossaLeite = new JSpinner(modelMangueiraGrossaLeite);
            spQuantMangueiraGrossaLeite.setPreferredSize(new Dimension(50, 7));

            rbMangueiraDuplaVacuo = new JRadioButton("Mangueira Dupla do Vácuo - MT:");
            rbMangueiraDuplaVacuo.setFont(new Font("", Font.PLAIN, 14));
            rbMangueiraDuplaVacuo.setSelected(true);
            rbMangueiraDuplaVacuo.addActionListener(this);

            SpinnerListModel modelMangueiraDuplaVacuo = new SpinnerListModel(quantMangueiraGrossaLeite);
            spQuantMangueiraDuplaVacuo = new JSpinner(modelMangueiraDuplaVacuo);
            spQuantMangueiraDuplaVacuo.setPreferredSize(new Dimension(50, 7));

            // Transparente starts unselected with its spinner disabled, so it starts exclusive
            // with the selected dupla.
            rbMangueiraDuplaVacuoTransparente = new JRadioButton("Mangueira Dupla Vácuo Transp. - MT:");
            rbMangueiraDuplaVacuoTransparente.setFont(new Font("", Font.PLAIN, 14));
            rbMangueiraDuplaVacuoTransparente.addActionListener(this);

            SpinnerListModel modelMangueiraDuplaVacuoTransp = new SpinnerListModel(quantMangueiraGrossaLeite);
            spQuantMangueiraDuplaVacuoTransparente = new JSpinner(modelMangueiraDuplaVacuoTransp);
            spQuantMangueiraDuplaVacuoTransparente.setPreferredSize(new Dimension(50, 7));
            spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);

            // The default hose length grows with the number of sets: 25 m, then 50 above 6, 75
            // above 12 and 100 above 18. For example 14 sets pass the first two tests and end at
            // "75".
            if (quantConjuntos > 6) {
                spQuantMangueiraGrossaLeite.setValue("50");
                spQuantMangueiraDuplaVacuo.setValue("50");
                spQuantMangueiraDuplaVacuoTransparente.setValue("50");
            }
            if (quantConjuntos > 12) {
                spQuantMangueiraGrossaLeite.setValue("75");
                spQuantMangueiraDuplaVacuo.setValue("75");
                spQuantMangueiraDuplaVacuoTransparente.setValue("75");
            }
            if (quantConjuntos > 18) {
                spQuantMangueiraGrossaLeite.setValue("100");
                spQuantMangueiraDuplaVacuo.setValue("100");
                spQuantMangueiraDuplaVacuoTransparente.setValue("100");
            }


            // Fonte Sim/Não start disabled with Não selected. Handlers enable them when an
            // electronic pulsator or an ME, MECE or SO medição calls for a fonte.
            rbFonteSim = new JRadioButton("Sim");
            rbFonteSim.setFont(new Font("", Font.PLAIN, 14));
            rbFonteSim.setEnabled(false);
            rbFonteSim.addActionListener(this);
            rbFonteNao = new JRadioButton("Não");
            rbFonteNao.setFont(new Font("", Font.PLAIN, 14));
            rbFonteNao.setSelected(true);
            rbFonteNao.setEnabled(false);
            rbFonteNao.addActionListener(this);

            groupRBFonteSimNao = new ButtonGroup();
            groupRBFonteSimNao.add(rbFonteSim);
            groupRBFonteSimNao.add(rbFonteNao);


            // ButtonGroups only make their radios exclusive; enabling the radios that depend on
            // another choice is done by hand in actionPerformed.
            groupRBPulsador = new ButtonGroup();
            groupRBPulsador.add(rbPulsadorOrdemax);
            groupRBPulsador.add(rbPulsadorEletronico12V);
            groupRBPulsador.add(rbPulsadorEletronico24V);

            groupRBColetor = new ButtonGroup();
            groupRBColetor.add(rbColetor550);
            groupRBColetor.add(rbColetorBarrica);

            groupRBInsuflador = new ButtonGroup();
            groupRBInsuflador.add(rbInsufladorTriangular);
            groupRBInsuflador.add(rbInsufladorOrdemax);
            groupRBInsuflador.add(rbInsufladorSilicone);

            groupRBCapaTeteira = new ButtonGroup();
            groupRBCapaTeteira.add(rbCapaTeteiraLeve);
            groupRBCapaTeteira.add(rbCapaTeteiraPesada);
            groupRBCapaTeteira.add(rbCapaTeteiraInjetada);
            groupRBCapaTeteira.add(rbCapaTeteiraInox);

            groupRBInjetorSimNao = new ButtonGroup();
            groupRBInjetorSimNao.add(rbInjetorSim);
            groupRBInjetorSimNao.add(rbInjetorNao);

            groupRBInjetor = new ButtonGroup();
            groupRBInjetor.add(rbInjetor12V);
            groupRBInjetor.add(rbInjetor24V);
            groupRBInjetor.add(rbInjetor220V);

            groupRBFonteSimNao = new ButtonGroup();
            groupRBFonteSimNao.add(rbFonteSim);
            groupRBFonteSimNao.add(rbFonteNao);

            // Conjunto panel, placed in the row only outside soAutomacao.
            pnConjuntoCompleto = new JPanel(new MigLayout());
            pnConjuntoCompleto.add(lbTituloConjuntoCompleto, "wrap");
            pnConjuntoCompleto.add(rbConjuntoCompletoSim, "gaptop 15,wrap");
            pnConjuntoCompleto.add(rbConjuntoCompletoNao, "gaptop 15,wrap");
            pnConjuntoCompleto.setPreferredSize(new Dimension(220, 200));

            // The pulsator panel uses two columns so each quantity pair sits side by side under
            // its voltage.
            pnPulsador = new JPanel(new MigLayout());

            lbImagemPulsador = new JLabel();
            lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-ordemax.png")));


            pnPulsador.add(lbTituloPulsador, "span 2,wrap");
            // Shown only when soAutomacao places the Sim line: strGapleft indents the pulsator
            // kinds by 20 and strGapleftV the quantity pairs by 40. The same variable is later
            // reused to centre the row.
            String strGapleft = "";
            String strGapleftV = "gapleft 20";
            if (soAutomacao) {
                pnPulsador.add(rbPulsadorSim, "span 2,wrap");
                strGapleft = "gapleft 20,";
                strGapleftV = "gapleft 40";
            }
            pnPulsador.add(rbPulsadorOrdemax, strGapleft + "span 2,wrap");
            pnPulsador.add(rbPulsadorEletronico12V, strGapleft + "span 2,wrap");
            pnPulsador.add(rbPulsadorEletronico12VQuantMeia, strGapleftV);
            pnPulsador.add(rbPulsadorEletronico12VQuantInteira, "gapleft 20,wrap");
            pnPulsador.add(rbPulsadorEletronico24V, strGapleft + "span 2,wrap");
            pnPulsador.add(rbPulsadorEletronico24VQuantMeia, strGapleftV);
            pnPulsador.add(rbPulsadorEletronico24VQuantInteira, "gapleft 20,wrap");
            // In soAutomacao, Não comes after the options it switches off.
            if (soAutomacao) {
                pnPulsador.add(rbPulsadorNao, "span 2,wrap");
            }
            // The picture is added last, so the handlers' remove and re-add put it back at the
            // end.
            pnPulsador.add(lbImagemPulsador, "span 2,wrap");

            pnPulsador.setPreferredSize(new Dimension(220, 320));

            // Coletor panel. Barrica is placed only when isTauraSelected is false.
            pnColetor = new JPanel(new MigLayout());

            lbImagemColetor = new JLabel();
            lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-550.png")));


            pnColetor.add(lbTituloColetor, "wrap");
            pnColetor.add(rbColetor550, "wrap");
            // Under isTauraSelected only the 550ml coletor is offered.
            if (!isTauraSelected) {
                pnColetor.add(rbColetorBarrica, "wrap");
            }
            pnColetor.add(lbImagemColetor, "gaptop 10,wrap");

            pnColetor.setPreferredSize(new Dimension(220, 350));

            // Insuflador panel with its picture below the three choices.
            pnInsuflador = new JPanel(new MigLayout());

            lbImagemInsuflador = new JLabel();
            lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-nacional.png")));

            pnInsuflador.add(lbTituloInsuflador, "wrap");
            pnInsuflador.add(rbInsufladorOrdemax, "wrap");
            pnInsuflador.add(rbInsufladorTriangular, "wrap");
            pnInsuflador.add(rbInsufladorSilicone, "wrap");
            pnInsuflador.add(lbImagemInsuflador, "gaptop 10,wrap");

            pnInsuflador.setPreferredSize(new Dimension(220, 450));

            // The capa panel starts with the pesada picture, although leve is preselected; the
            // handlers swap the picture on change.
            pnCapaTeteira = new JPanel(new MigLayout());

            lbImagemCapaTeteira = new JLabel();
            lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-pesada.png")));

            pnCapaTeteira.add(lbTituloCapaTeteira, "wrap");
            pnCapaTeteira.add(rbCapaTeteiraLeve, "wrap");
            pnCapaTeteira.add(rbCapaTeteiraPesada, "wrap");
            pnCapaTeteira.add(rbCapaTeteiraInjetada, "wrap");
            pnCapaTeteira.add(rbCapaTeteiraInox, "wrap");
            pnCapaTeteira.add(lbImagemCapaTeteira, "gaptop 30,wrap");

            pnCapaTeteira.setPreferredSize(new Dimension(220, 450));

            // The injector panel has Sim first, the two voltages indented, then Não and the
            // picture.
            pnInjetor = new JPanel(new MigLayout());

            lbImagemInjetor = new JLabel();
            lbImagemInjetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/injetor-de-ar.png")));

            pnInjetor.add(lbTituloInjetor, "wrap");
            pnInjetor.add(rbInjetorSim, "wrap");
            pnInjetor.add(rbInjetor12V, "gapleft 20,wrap");
            pnInjetor.add(rbInjetor24V, "gapleft 20,wrap");
            pnInjetor.add(rbInjetorNao, "wrap");
            pnInjetor.add(lbImagemInjetor, "gaptop 30,wrap");

            pnInjetor.setPreferredSize(new Dimension(220, 400));

            // Gancho panel; the picture is shown only while the gancho is checked.
            pnGancho = new JPanel(new MigLayout());

            lbImagemGancho = new JLabel();
            lbImagemGancho.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/gancho-inox.png")));

            pnGancho.add(lbTituloGancho, "wrap");
            pnGancho.add(checkGancho, "wrap");
            pnGancho.add(lbImagemGancho, "gaptop 30,wrap");

            pnGancho.setPreferredSize(new Dimension(220, 350));


            // Coletor-de-amostra panel; its picture is added by the handler when the box is
            // checked.
            pnColetorAmostra = new JPanel(new MigLayout());

            lbImagemColetorAmostra = new JLabel();
            lbImagemColetorAmostra.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-amostra.png")));

            pnColetorAmostra.add(lbTituloColetorAmostra, "wrap");
            pnColetorAmostra.add(checkColetorAmostra, "wrap");

            pnColetorAmostra.setPreferredSize(new Dimension(220, 350));

            // Hose panel. Each radio with a spinner takes one row of two cells; the others span
            // both.
            pnMangueira = new JPanel(new MigLayout());
            pnImagensMangueiras = new JPanel(new MigLayout());

            //IMAGENS
            lbImagemMangueiraCurtaVacuo = new JLabel();
            // Transparente's picture is built here but placed only by the handlers and by restore,
            // since transparente starts unselected.
            lbImagemMangueiraCurtaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-curta-vacuo.png")));
            lbImagemPresilha = new JLabel();
            lbImagemPresilha.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/presilha.png")));
            lbImagemMangueiraGrossaLeite = new JLabel();
            lbImagemMangueiraGrossaLeite.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-grossa-leite.png")));
            lbImagemMangueiraDuplaVacuo = new JLabel();
            lbImagemMangueiraDuplaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-dupla-vacuo.png")));
            lbImagemMangueiraDuplaVacuoTransparente = new JLabel();
            lbImagemMangueiraDuplaVacuoTransparente.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/mangueira-dupla-vacuo-transparente.png")));


            // Hose pictures come after all the controls, in curta, presilha, leite, dupla order.
            pnMangueira.add(lbTituloMangueiras, "span 2,wrap");
            pnMangueira.add(rbMangueiraCurtaVacuo, "span 2,wrap");
            pnMangueira.add(rbPresilha, "span 2,wrap");
            pnMangueira.add(rbMangueiraGrossaLeite);
            pnMangueira.add(spQuantMangueiraGrossaLeite, "wrap");
            pnMangueira.add(rbMangueiraDuplaVacuo);
            pnMangueira.add(spQuantMangueiraDuplaVacuo, "wrap");
            pnMangueira.add(rbMangueiraDuplaVacuoTransparente);
            pnMangueira.add(spQuantMangueiraDuplaVacuoTransparente, "wrap");

            pnMangueira.add(lbImagemMangueiraCurtaVacuo, "span 2,wrap");
            pnMangueira.add(lbImagemPresilha, "gaptop 10,span 2,wrap");
            pnMangueira.add(lbImagemMangueiraGrossaLeite, "gaptop 10,span 2,wrap");
            pnMangueira.add(lbImagemMangueiraDuplaVacuo, "gaptop 10,span 2,wrap");

            pnMangueira.setPreferredSize(new Dimension(360, 600));

            // Fonte panel, placed only in soAutomacao; its picture appears only while Sim is
            // selected.
            pnFonte = new JPanel(new MigLayout());

            lbImagemFonte = new JLabel();
            lbImagemFonte.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/fonte.png")));

            pnFonte.add(lbTituloFonte, "wrap");
            pnFonte.add(rbFonteSim, "wrap");
            pnFonte.add(rbFonteNao, "wrap");


            // This is the same slot as posMedicao in formarListaProdutosPassoAtual. ME, MECE and
            // SO allow only the 24V electronic
            // pulsator at full quantity and the 24V injector. In soAutomacao mode the fonte is
            // then preselected.
            Produto medicao = produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4);
            if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo()
                    .equals("SO"))) {
                // These codes allow only the 24V pulsator at full quantity: the 12V option and the
                // 24V half option are disabled.
                rbPulsadorEletronico12V.setEnabled(false);
                rbPulsadorEletronico12VQuantMeia.setEnabled(false);
                rbPulsadorEletronico12VQuantInteira.setEnabled(false);
                rbPulsadorEletronico24VQuantMeia.setEnabled(false);
                rbPulsadorEletronico24VQuantInteira.setEnabled(true);
                rbPulsadorEletronico24V.setSelected(true);
                lbImagemPulsador
                        .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
                lbImagemPulsador.updateUI();

                // The injector follows the pulsator voltage, so 24V is selected and 12V locked.
                rbInjetor12V.setEnabled(false);
                rbInjetor24V.setSelected(true);

                // In soAutomacao the pulsator needs a fonte here, so Sim is chosen, the pair
                // unlocked and the picture shown.
                if (soAutomacao) {
                    rbFonteSim.setSelected(true);
                    rbFonteSim.setEnabled(true);
                    rbFonteNao.setEnabled(true);
                    pnFonte.add(lbImagemFonte, "wrap");
                }
            }

            // Scans every selected product for code 130514-0 and keeps the flag at 1 once found.
            int flagLavadorVela = 0;
            for (int t = 0; t < produtosSelecionados.size(); t++) {
                if (produtosSelecionados.get(t) != null && produtosSelecionados.get(t).getCodigo().equals("130514-0")) {
                    flagLavadorVela = 1;
                }
            }
            // That product, or an MMCE, MECE or SO medição, clears the gancho, locks it and hides
            // its picture.
            if (flagLavadorVela == 1 || (medicao != null && (medicao.getCodigo().equals("MMCE") || medicao.getCodigo().equals("MECE") || medicao
                    .getCodigo().equals("SO")))) {
                checkGancho.setSelected(false);
                checkGancho.setEnabled(false);
                pnGancho.remove(lbImagemGancho);
                pnGancho.updateUI();
            }

            //BOTÕES
            btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
            btVoltar.setFont(new Font("", Font.BOLD, 18));
            btVoltar.addActionListener(this);

            btAvancar = new JButton("  Avançar  ", new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
            btAvancar.setFont(new Font("", Font.BOLD, 18));
            btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
            btAvancar.addActionListener(this);

            // Opens the read-only list built by formarTelaProdutosJaAdicionados.
            btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ",
                    new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
            btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
            btProdutosJaAdicionados.addActionListener(this);


            // Outside soAutomacao the panels are 20 pixels apart. soAutomacao shows only pulsador,
            // mangueiras and fonte, so it widens the gaps to 50 and centres the row with a left
            // gap of (largura - 50 - 900) / 2; largura 1366 gives 208.
            int gapright = 20;
            strGapleft = "";
            if (soAutomacao) {
                gapright = 50;
                strGapleft = "gapleft " + ((largura - 50 - 900) / 2) + ",";
                // soAutomacao orders no curta vácuo or presilha, so both are cleared, locked and
                // their pictures dropped; Avançar then writes null in their slots.
                rbMangueiraCurtaVacuo.setEnabled(false);
                rbMangueiraCurtaVacuo.setSelected(false);
                pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
                rbPresilha.setEnabled(false);
                rbPresilha.setSelected(false);
                pnMangueira.remove(lbImagemPresilha);
            }


            //PAINEL DOS PAINÉIS
            painelPaineis = new JPanel(new MigLayout());
            // Panels are placed left to right in the same order the slots are written on Avançar.
            if (!soAutomacao) {
                painelPaineis.add(pnConjuntoCompleto, "aligny top,gapright 20");
            }
            painelPaineis.add(pnPulsador, "aligny top," + strGapleft + "gapright " + gapright);
            if (!soAutomacao) {
                painelPaineis.add(pnColetor, "aligny top,gapright 20");
                painelPaineis.add(pnInsuflador, "aligny top,gapright 20");
                painelPaineis.add(pnCapaTeteira, "aligny top,gapright 20");
                painelPaineis.add(pnInjetor, "aligny top,gapright 20");
                painelPaineis.add(pnGancho, "aligny top,gapright 20");
                painelPaineis.add(pnColetorAmostra, "aligny top,gapright 20");
            }
            painelPaineis.add(pnMangueira, "aligny top,gapright " + gapright);
            if (soAutomacao) {
                painelPaineis.add(pnFonte, "aligny top,gapright " + gapright);
            }

            // Sized to the content area less 50 pixels wide and 300 pixels high.
            scrollConteudo = new JScrollPane(painelPaineis);
            scrollConteudo.setPreferredSize(new Dimension(largura - 50, altura - 300));
            scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);//aumenta a velocidade do scroll
            scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);

            //DEIXA OS PAINÉIS TRANSPARENTES
            painelPaineis.setOpaque(false);
            // Only two levels are made transparent: each panel and its direct children. The casts
            // assume each one is a JComponent, which holds for the Swing widgets added above.
            Component[] c = painelPaineis.getComponents();
            for (int j = 0; j < c.length; j++) {
                ((JComponent) c[j]).setOpaque(false);
                Component[] c2 = ((JComponent) c[j]).getComponents();
                for (int j2 = 0; j2 < c2.length; j2++) {
                    ((JComponent) c2[j2]).setOpaque(false);
                }
            }

            //SUBPAINEL para manter o tamanho do conteúdo central
            painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
            // painelConteudo holds the title and the scroll pane, and is then placed in
            // painelConteudoMestre with the buttons.
            painelConteudo.add(scrollConteudo, "align center,wrap");

            //PAINEL PRINCIPAL
            if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1) {
                // User types 0 and 1 get a three-column row with the added-products button between
                // Voltar and Avançar. Voltar's right gap is 27.5% of largura, 352 pixels for 1280.
                painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
                painelConteudoMestre.add(btVoltar, "align left,gapright " + ((int) (largura * 0.275)));
                painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
                painelConteudoMestre.add(btAvancar, "align right");

            } else {
                // Other user types get two columns, without the added-products button.
                painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
                painelConteudoMestre.add(btVoltar, "align left,gapright 200");
                painelConteudoMestre.add(btAvancar, "align right");
            }

            //ATUALIZA O MENU LATERAL PARA O PASSO ATUAL
            bt_medicao.setEnabled(false);
            // Later steps and medição are greyed with translucent black and disabled. Conjuntos is
            // enabled and its background cleared, marking it as the current step.
            bt_medicao.setBackground(new Color(0, 0, 0, 100));
            bt_conjuntos.setEnabled(true);
            bt_conjuntos.setBackground(null);//limpa a pintura de outro menu
            bt_unvacuo.setEnabled(false);
            bt_unvacuo.setBackground(new Color(0, 0, 0, 100));
            bt_fim.setEnabled(false);
            bt_fim.setBackground(new Color(0, 0, 0, 100));

            // Refreshes both panels after the rebuild, before any restore changes selections.
            painelConteudo.updateUI();
            painelConteudoMestre.updateUI();

            // Restoring is needed in two cases. A reopened configuration is restored and then
            // locked. A return from step 7 is detected when the list holds exactly the item counts
            // of steps 1 to 6; there the step-6 entries are read back and then removed.
            if (abriuConfiguracaoAnterior) {
                restaurarConfiguracoes();
            } else {
                if (produtosSelecionados.size() == quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5 + quantItensPasso6) {
                    restaurarConfiguracoes();
                }
            }

        } catch (Exception e) {
            // Any failure while building is printed and shown. The screen may then be partly
            // built, since panels were cleared first.
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!",
                    "ERRO", JOptionPane.ERROR_MESSAGE);
        }

    }

    //FORMA A TELA COM A TABELA DOS PRODUTOS JÁ SOLICITADOS
    private void formarTelaProdutosJaAdicionados() {
        // Builds a read-only two-column table of every non-null entry of produtosSelecionados and
        // shows it in a new window.
        try {
            //TABELA DE PRODUTOS SOLICITADOS
            JTable tbProdutosJaAdicionados = null;
            JScrollPane scrollProdutosJaAdicionados = null;

            // Null placeholders are counted first, so the row array has exactly one row per real
            // product; 40 entries with 15 nulls give 25 rows.
            int quantNullAux = 0;
            for (Produto produto : produtosSelecionados) {
                if (produto == null) {
                    quantNullAux++;
                }
            }
            int quantNull = quantNullAux;

            String[] colunas = {"Produto", "Quant"};
            // One row per non-null product; the two columns hold the description and the formatted
            // quantity.
            String[][] dados = new String[(produtosSelecionados.size()) - quantNull][2];//cria a lista de linhas da tabela

            //PREENCHE A TABELA COM OS PRODUTOS SOLICITADOS
            int i = 0;
            // i advances only on real products, so rows stay packed in list order.
            for (Produto produto : produtosSelecionados) {
                if (produto != null) {
                    dados[i][0] = produto.getDescricao();
                    // The quantity is formatted with the inherited nfNormal and followed by the
                    // unit, for example a value and "UN".
                    dados[i][1] = nfNormal.format(produto.getQuantSolicitada()) + "  " + produto.getUNMedida();
                    i++;
                }
            }

            // The anonymous model refuses every edit, so the table is view-only.
            TableModel modelo = new DefaultTableModel(dados, colunas) {
                public boolean isCellEditable(int row, int column) {
                    return false;//NÃO PERMITE EDITAR A CELULA
                }

            };

            tbProdutosJaAdicionados = new JTable(modelo);
            // A 500 x 400 viewport with 25-pixel rows.
            tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
            tbProdutosJaAdicionados.setRowHeight(25);
            // AUTO_RESIZE_OFF lets the preferred widths below hold. The loop gives both columns
            // 120, then Produto is widened to 380, for 500 pixels in total, the viewport width.
            tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            tbProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 13));

            //FORMATAÇÕES PARA AS COLUNAS, CABEÇALHOS e CÉLULAS:
            DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
            cellRender.setHorizontalAlignment(SwingConstants.CENTER); //alinha as colunas e os cabecalhos das colunas
            for (int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++) {
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
            }
            // Set after the loop so it overrides the 120 given to column 0.
            tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);

            scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
            scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            //BOTAO DE FECHAR
            btFecharProdutosJaAdicionados = new JButton("  Fechar    ",
                    new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
            btFecharProdutosJaAdicionados.setFont(new Font("", Font.BOLD, 15));
            // The Fechar button re-enables the three buttons disabled when the window was opened,
            // then disposes the window.
            btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                    frameProdutosJaAdicionados.dispose();
                }
            });

            //JANELA
            frameProdutosJaAdicionados = new JFrame();
            // The window gets the same icon as the loading dialog.
            frameProdutosJaAdicionados
                    .setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
            frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");

            frameProdutosJaAdicionados.setLayout(new MigLayout());
            frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados, "align center,wrap");
            frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados, "align center,wrap");

            // A 550 x 500 window placed at 20% of largura from the left and 100 pixels down; x is
            // 256 for largura 1280.
            frameProdutosJaAdicionados.setSize(550, 500);

            //LOCALIZA A JANELA NA HORIZONTAL DE ACORDO COM A LARGURA DA TELA
            frameProdutosJaAdicionados.setLocation((int) (largura * 0.20), 100);

            // Closing from the title bar also has to re-enable the buttons; it disposes the frame.
            frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent ev) {
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                }
            });
            // The title-bar close disposes the window after windowClosing has re-enabled the
            // buttons.
            frameProdutosJaAdicionados.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frameProdutosJaAdicionados.setResizable(false);
            frameProdutosJaAdicionados.setVisible(true);

        } catch (Exception e) {
            // On failure the three navigation buttons stay disabled, because they were disabled
            // before this call.
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,
                    "Erro ao exibir os produtos já adicionados à configuração; " + e.getMessage() + "!",
                    "ERRO", JOptionPane.ERROR_MESSAGE);
        }
    }

    //TRATA OS EVENTOS
    public void actionPerformed(ActionEvent e) {

        // One listener serves every widget of the step, with one independent block per source. A
        // hose click matches the shared hose block and, for dupla or transparente, a second block,
        // and both run in order. Conjunto Sim re-enables what Não disabled and re-adds the
        // pictures, then re-applies the medição and gancho rules, so a blanket enable cannot leave
        // forbidden options open.
        if (e.getSource() == rbConjuntoCompletoSim) {
            lbTituloPulsador.setEnabled(true);
            rbPulsadorOrdemax.setEnabled(true);
            rbPulsadorEletronico12V.setEnabled(true);
            rbPulsadorEletronico24V.setEnabled(true);
            if (rbPulsadorEletronico12V.isSelected()) {
                rbPulsadorEletronico12VQuantMeia.setEnabled(true);
                rbPulsadorEletronico12VQuantInteira.setEnabled(true);
            }
            if (rbPulsadorEletronico24V.isSelected()) {
                rbPulsadorEletronico24VQuantMeia.setEnabled(true);
                rbPulsadorEletronico24VQuantInteira.setEnabled(true);
            }
            // Adding a label already in the panel only moves it to the end, because AWT removes a
            // component from its old parent before adding it; repeated Sim clicks therefore never
            // duplicate pictures.
            pnPulsador.add(lbImagemPulsador, "span 2,wrap");
            pnPulsador.updateUI();

            lbTituloColetor.setEnabled(true);
            rbColetor550.setEnabled(true);
            // Enabled unconditionally here; the medição check further down disables it again where
            // barrica is not allowed.
            rbColetorBarrica.setEnabled(true);
            pnColetor.add(lbImagemColetor, "gaptop 10,wrap");
            pnColetor.updateUI();

            lbTituloInsuflador.setEnabled(true);
            rbInsufladorOrdemax.setEnabled(true);
            rbInsufladorTriangular.setEnabled(true);
            rbInsufladorSilicone.setEnabled(true);
            pnInsuflador.add(lbImagemInsuflador, "gaptop 10,wrap");
            pnInsuflador.updateUI();

            lbTituloInjetor.setEnabled(true);
            rbInjetorSim.setEnabled(true);
            rbInjetorNao.setEnabled(true);
            // Injector voltages follow the pulsator: 12V is offered unless the 24V electronic
            // pulsator is chosen, 24V unless the 12V one is chosen, and both with the pneumatic
            // pulsador.
            if (rbInjetorSim.isSelected()) {
                if (!rbPulsadorEletronico24V.isSelected()) {
                    rbInjetor12V.setEnabled(true);
                }
                if (!rbPulsadorEletronico12V.isSelected()) {
                    rbInjetor24V.setEnabled(true);
                }
                pnInjetor.add(lbImagemInjetor, "gaptop 10,wrap");
                pnInjetor.updateUI();
            }

            // Capas are re-enabled according to the current insuflador, as the insuflador handlers
            // do.
            lbTituloCapaTeteira.setEnabled(true);
            if (rbInsufladorTriangular.isSelected()) {
                rbCapaTeteiraInjetada.setEnabled(true);
            } else { // as the insuflador handlers: Ordemax leve, pesada and injetada; Silicone inox
                rbCapaTeteiraLeve.setEnabled(!rbInsufladorSilicone.isSelected());
                rbCapaTeteiraPesada.setEnabled(!rbInsufladorSilicone.isSelected());
                rbCapaTeteiraInjetada.setEnabled(!rbInsufladorSilicone.isSelected());
                rbCapaTeteiraInox.setEnabled(rbInsufladorSilicone.isSelected());
            }
            pnCapaTeteira.add(lbImagemCapaTeteira, "gaptop 10,wrap");
            pnCapaTeteira.updateUI();

            // The leite and dupla images are removed first, so that after the re-adds below the
            // four images are in curta, presilha, leite, dupla order; a selected transparente
            // keeps its own image and the dupla stays off.
            pnMangueira.remove(lbImagemMangueiraGrossaLeite);
            pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
            // Não cleared curta vácuo and presilha, so Sim selects them again instead of restoring
            // the user's earlier choice.
            rbMangueiraCurtaVacuo.setEnabled(true);
            rbMangueiraCurtaVacuo.setSelected(true);
            pnMangueira.add(lbImagemMangueiraCurtaVacuo, "span 2,wrap");
            rbPresilha.setEnabled(true);
            rbPresilha.setSelected(true);
            pnMangueira.add(lbImagemPresilha, "gaptop 10,span 2,wrap");
            rbMangueiraGrossaLeite.setSelected(true);
            spQuantMangueiraGrossaLeite.setEnabled(true);
            pnMangueira.add(lbImagemMangueiraGrossaLeite, "gaptop 10,span 2,wrap");
            if (!rbMangueiraDuplaVacuoTransparente.isSelected()) { // dupla and transparente stay exclusive
            rbMangueiraDuplaVacuo.setSelected(true);
            spQuantMangueiraDuplaVacuo.setEnabled(true);
            pnMangueira.add(lbImagemMangueiraDuplaVacuo, "gaptop 10,span 2,wrap");
            }
            // One refresh after all hose pictures have been re-added.
            pnMangueira.updateUI();

            // The size minus quantItensPasso5 is the first step-5 slot only while the list ends
            // with step 5, as it does once restaurarConfiguracoes has trimmed the step-6 entries.
            Produto medicao = produtosSelecionados.get(produtosSelecionados.size() - quantItensPasso5);
            //COLETOR de PVC (ME e REF) JÁ VEM MONTADO :
            if (medicao == null || medicao.getCodigo().equals("002672-7") || medicao.getCodigo().equals("ME")) {
                rbColetorBarrica.setEnabled(false);
            }
            // ME, MECE and SO force the 24V pulsator at full quantity.
            if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo().equals("SO"))) {
                rbPulsadorEletronico12V.setEnabled(false);
                rbPulsadorEletronico12VQuantMeia.setEnabled(false);
                rbPulsadorEletronico12VQuantInteira.setEnabled(false);
                rbPulsadorEletronico24VQuantMeia.setEnabled(false);
                rbPulsadorEletronico24VQuantInteira.setEnabled(true);
                rbPulsadorEletronico24V.setSelected(true);
                rbPulsadorEletronico24VQuantInteira.setSelected(true);
            }

            // The same gancho rule as montarTelaPasso6, re-applied so Sim never leaves the gancho
            // open where that rule forbids it.
            int flagLavadorVela = 0;
            for (int t = 0; t < produtosSelecionados.size(); t++) {
                if (produtosSelecionados.get(t) != null && produtosSelecionados.get(t).getCodigo().equals("130514-0")) {
                    flagLavadorVela = 1;
                }
            }
            if (flagLavadorVela == 1 || (medicao != null && (medicao.getCodigo().equals("MMCE") || medicao.getCodigo().equals("MECE") || medicao
                    .getCodigo().equals("SO")))) {
                checkGancho.setSelected(false);
                checkGancho.setEnabled(false);
                pnGancho.remove(lbImagemGancho);
                pnGancho.updateUI();
            }

            // Unlocked again; its picture returns only if the box was still checked.
            lbTituloColetorAmostra.setEnabled(true);
            checkColetorAmostra.setEnabled(true);
            if (checkColetorAmostra.isSelected()) {
                pnColetorAmostra.add(lbImagemColetorAmostra, "gaptop 30,wrap");
                pnColetorAmostra.updateUI();
            }

            // With isTauraSelected and a non-null medição, the injector voltage is resynchronised
            // with the pulsator: the matching voltage is enabled and selected, or both are enabled
            // for the pneumatic pulsador.
            if (medicao != null && isTauraSelected) {
                if (rbPulsadorEletronico12V.isSelected()) {
                    rbInjetor12V.setEnabled(true);
                    rbInjetor12V.setSelected(true);
                } else if (rbPulsadorEletronico24V.isSelected()) {
                    rbInjetor24V.setEnabled(true);
                    rbInjetor24V.setSelected(true);
                } else {
                    rbInjetor12V.setEnabled(true);
                    rbInjetor24V.setEnabled(true);
                }
            }
        }

        // Não disables the parts that exist only in a complete set and drops their pictures. Curta
        // vácuo and presilha are also cleared and locked, so their slots become null on Avançar.
        // The gancho, injector and the leite and dupla hoses stay usable because the non-complete
        // layout still writes them.
        if (e.getSource() == rbConjuntoCompletoNao) {
            lbTituloPulsador.setEnabled(false);
            rbPulsadorOrdemax.setEnabled(false);
            rbPulsadorEletronico12V.setEnabled(false);
            rbPulsadorEletronico12VQuantMeia.setEnabled(false);
            rbPulsadorEletronico12VQuantInteira.setEnabled(false);
            rbPulsadorEletronico24V.setEnabled(false);
            rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            rbPulsadorEletronico24VQuantInteira.setEnabled(false);
            pnPulsador.remove(lbImagemPulsador);
            pnPulsador.updateUI();

            // Coletor choices are locked; the selection stays but the non-complete layout has no
            // coletor slot.
            lbTituloColetor.setEnabled(false);
            rbColetor550.setEnabled(false);
            rbColetorBarrica.setEnabled(false);
            pnColetor.remove(lbImagemColetor);
            pnColetor.updateUI();

            lbTituloInsuflador.setEnabled(false);
            rbInsufladorOrdemax.setEnabled(false);
            rbInsufladorTriangular.setEnabled(false);
            rbInsufladorSilicone.setEnabled(false);
            pnInsuflador.remove(lbImagemInsuflador);
            pnInsuflador.updateUI();

            lbTituloCapaTeteira.setEnabled(false);
            rbCapaTeteiraLeve.setEnabled(false);
            rbCapaTeteiraPesada.setEnabled(false);
            rbCapaTeteiraInjetada.setEnabled(false);
            rbCapaTeteiraInox.setEnabled(false);
            pnCapaTeteira.remove(lbImagemCapaTeteira);
            pnCapaTeteira.updateUI();

            // The box keeps its state, but Avançar ignores it because the non-complete layout has
            // no coletor-de-amostra slot.
            lbTituloColetorAmostra.setEnabled(false);
            checkColetorAmostra.setEnabled(false);
            pnColetorAmostra.remove(lbImagemColetorAmostra);
            pnColetorAmostra.updateUI();

            // Unlike the leite and dupla hoses, these two are forced off.
            rbMangueiraCurtaVacuo.setEnabled(false);
            rbMangueiraCurtaVacuo.setSelected(false);
            pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
            rbPresilha.setEnabled(false);
            rbPresilha.setSelected(false);
            pnMangueira.remove(lbImagemPresilha);
            pnMangueira.updateUI();
        }

        // Only reachable in soAutomacao, where the Sim/Não pair is placed. It re-enables the three
        // pulsator kinds, then locks 12V and the 24V half option again for ME, MECE or SO.
        if (e.getSource() == rbPulsadorSim) {
            rbPulsadorOrdemax.setEnabled(true);
            rbPulsadorEletronico12V.setEnabled(true);
            rbPulsadorEletronico24V.setEnabled(true);

            // This is the first step-5 slot only while the list ends with step 5.
            Produto medicao = produtosSelecionados.get(produtosSelecionados.size() - quantItensPasso5);
            if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo().equals("SO"))) {
                rbPulsadorEletronico12V.setEnabled(false);
                rbPulsadorEletronico12VQuantMeia.setEnabled(false);
                rbPulsadorEletronico12VQuantInteira.setEnabled(false);
                rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            }
            // The pneumatic pulsador with no medição, or an MM or MMCE one, gets no fonte: Não is
            // forced, both buttons are locked and the picture is dropped.
            if (soAutomacao && rbPulsadorOrdemax.isSelected() && (medicao == null || medicao != null && (medicao.getCodigo().equals("MM") || medicao
                    .getCodigo().equals("MMCE")))) {
                rbFonteNao.setSelected(true);
                rbFonteSim.setEnabled(false);
                rbFonteNao.setEnabled(false);
                pnFonte.remove(lbImagemFonte);
                pnFonte.updateUI();
            }

            // An electronic pulsator needs a fonte, so soAutomacao preselects Sim, unlocks the
            // pair and shows the picture.
            if (rbPulsadorEletronico12V.isSelected()) {
                rbPulsadorEletronico12VQuantMeia.setEnabled(true);
                rbPulsadorEletronico12VQuantInteira.setEnabled(true);
                if (soAutomacao) {
                    rbFonteSim.setSelected(true);
                    rbFonteSim.setEnabled(true);
                    rbFonteNao.setEnabled(true);
                    pnFonte.add(lbImagemFonte, "wrap");
                    pnFonte.updateUI();
                }
            }
            // The 24V half option is enabled only for a non-null medição other than ME, MECE and
            // SO; the full option always is.
            if (rbPulsadorEletronico24V.isSelected()) {
                if (medicao != null && !medicao.getCodigo().equals("ME") && !medicao.getCodigo().equals("MECE") && !medicao.getCodigo()
                        .equals("SO")) {
                    rbPulsadorEletronico24VQuantMeia.setEnabled(true);
                }
                rbPulsadorEletronico24VQuantInteira.setEnabled(true);
                if (soAutomacao) {
                    rbFonteSim.setSelected(true);
                    rbFonteSim.setEnabled(true);
                    rbFonteNao.setEnabled(true);
                    pnFonte.add(lbImagemFonte, "wrap");
                    pnFonte.updateUI();
                }
            }

            // Moves the pulsator picture back to the end of its panel.
            pnPulsador.add(lbImagemPulsador, "span 2,wrap");
            pnPulsador.updateUI();
        }
        // Pulsador Não disables every pulsator option and hides the picture. In soAutomacao with
        // an MM or MMCE medição the fonte is forced to Não and locked.
        if (e.getSource() == rbPulsadorNao) {
            rbPulsadorOrdemax.setEnabled(false);
            rbPulsadorEletronico12V.setEnabled(false);
            rbPulsadorEletronico12VQuantMeia.setEnabled(false);
            rbPulsadorEletronico12VQuantInteira.setEnabled(false);
            rbPulsadorEletronico24V.setEnabled(false);
            rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            rbPulsadorEletronico24VQuantInteira.setEnabled(false);
            pnPulsador.remove(lbImagemPulsador);
            pnPulsador.updateUI();

            // This is the first step-5 slot only while the list ends with step 5.
            Produto medicao = produtosSelecionados.get(produtosSelecionados.size() - quantItensPasso5);
            if (soAutomacao && medicao != null && (medicao.getCodigo().equals("MM") || medicao.getCodigo().equals("MMCE"))) {
                rbFonteNao.setSelected(true);
                rbFonteSim.setEnabled(false);
                rbFonteNao.setEnabled(false);
                pnFonte.remove(lbImagemFonte);
                pnFonte.updateUI();
            }
        }
        // The pneumatic pulsador has no quantity choice, so both pairs are locked.
        if (e.getSource() == rbPulsadorOrdemax) {
            rbPulsadorEletronico12VQuantMeia.setEnabled(false);
            rbPulsadorEletronico12VQuantInteira.setEnabled(false);
            rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            rbPulsadorEletronico24VQuantInteira.setEnabled(false);

            Produto medicao = produtosSelecionados.get(produtosSelecionados.size() - quantItensPasso5);
            // With a complete set and injector Sim, 24V is always offered. 12V is offered except
            // when isTauraSelected is false and the medição is ME or MECE; a null medição or
            // isTauraSelected takes the else path.
            if (rbConjuntoCompletoSim.isSelected() && rbInjetorSim.isSelected()) {
                rbInjetor24V.setEnabled(true);
                if (!isTauraSelected && medicao != null) {
                    if (!medicao.getCodigo().equals("ME") && !medicao.getCodigo().equals("MECE")) {
                        rbInjetor12V.setEnabled(true);
                    }
                } else {
                    rbInjetor12V.setEnabled(true);
                }
            }

            // Swaps the pulsator picture back to the pneumatic one.
            lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-ordemax.png")));
            lbImagemPulsador.updateUI();
            pnPulsador.updateUI();

            // The same fonte rule as Pulsador Não: in soAutomacao an MM or MMCE medição forces Não
            // and locks the pair.
            if (soAutomacao && medicao != null && (medicao.getCodigo().equals("MM") || medicao.getCodigo().equals("MMCE"))) {
                rbFonteNao.setSelected(true);
                rbFonteSim.setEnabled(false);
                rbFonteNao.setEnabled(false);
                pnFonte.remove(lbImagemFonte);
                pnFonte.updateUI();
            }
        }
        // Electronic 12V enables its quantity pair with the full count preselected and locks the
        // 24V pair.
        if (e.getSource() == rbPulsadorEletronico12V) {
            rbPulsadorEletronico12VQuantMeia.setEnabled(true);
            rbPulsadorEletronico12VQuantInteira.setEnabled(true);
            rbPulsadorEletronico12VQuantInteira.setSelected(true);
            rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            rbPulsadorEletronico24VQuantInteira.setEnabled(false);

            // With a complete set and injector Sim, the injector is forced to 12V and 24V is
            // locked.
            if (rbConjuntoCompletoSim.isSelected() && rbInjetorSim.isSelected()) {
                rbInjetor12V.setEnabled(true);
                rbInjetor12V.setSelected(true);
                rbInjetor24V.setEnabled(false);
            }
            lbImagemPulsador
                    .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
            lbImagemPulsador.updateUI();
            pnPulsador.updateUI();
            // In soAutomacao an electronic pulsator needs a fonte, so Sim is preselected and the
            // picture shown.
            if (soAutomacao) {
                rbFonteSim.setSelected(true);
                rbFonteSim.setEnabled(true);
                rbFonteNao.setEnabled(true);
                pnFonte.add(lbImagemFonte, "wrap");
                pnFonte.updateUI();
            }

        }
        // Electronic 24V locks the 12V pair and preselects the full count.
        if (e.getSource() == rbPulsadorEletronico24V) {
            rbPulsadorEletronico12VQuantMeia.setEnabled(false);
            rbPulsadorEletronico12VQuantInteira.setEnabled(false);

            // The half option is offered unless the medição is ME, MECE or SO; here a null medição
            // takes the else path and enables it.
            Produto medicao = produtosSelecionados.get(produtosSelecionados.size() - quantItensPasso5);
            if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo()
                    .equals("SO"))) {
                rbPulsadorEletronico24VQuantMeia.setEnabled(false);
            } else {
                rbPulsadorEletronico24VQuantMeia.setEnabled(true);
            }
            rbPulsadorEletronico24VQuantInteira.setEnabled(true);
            rbPulsadorEletronico24VQuantInteira.setSelected(true);

            // With a complete set and injector Sim, the injector is forced to 24V and 12V is
            // locked.
            if (rbConjuntoCompletoSim.isSelected() && rbInjetorSim.isSelected()) {
                rbInjetor24V.setEnabled(true);
                rbInjetor24V.setSelected(true);
                rbInjetor12V.setEnabled(false);
            }
            lbImagemPulsador
                    .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
            lbImagemPulsador.updateUI();
            pnPulsador.updateUI();
            if (soAutomacao) {
                rbFonteSim.setSelected(true);
                rbFonteSim.setEnabled(true);
                rbFonteNao.setEnabled(true);
                pnFonte.add(lbImagemFonte, "wrap");
                pnFonte.updateUI();
            }

        }

        // Changing the coletor also swaps the capa picture when the silicone insuflador is chosen,
        // because that picture depends on the coletor.
        if (e.getSource() == rbColetor550) {
            lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-550.png")));
            lbImagemColetor.updateUI();
            pnColetor.updateUI();
            if (rbInsufladorSilicone.isSelected()) {
                lbImagemCapaTeteira
                        .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
                lbImagemCapaTeteira.updateUI();
                pnCapaTeteira.updateUI();
            }
        }
        // The barrica variant of the transparent capa picture is used while silicone is selected.
        if (e.getSource() == rbColetorBarrica) {
            lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-barrica.png")));
            lbImagemColetor.updateUI();
            pnColetor.updateUI();
            if (rbInsufladorSilicone.isSelected()) {
                lbImagemCapaTeteira.setIcon(
                        new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente-barrica.png")));
                lbImagemCapaTeteira.updateUI();
                pnCapaTeteira.updateUI();
            }
        }

        // The first insuflador allows leve, pesada and injetada, preselects leve and locks inox.
        // The picture follows the new capa.
        if (e.getSource() == rbInsufladorOrdemax) {
            lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-nacional.png")));
            lbImagemInsuflador.updateUI();
            pnInsuflador.updateUI();

            rbCapaTeteiraLeve.setSelected(true);

            rbCapaTeteiraLeve.setEnabled(true);
            rbCapaTeteiraPesada.setEnabled(true);
            rbCapaTeteiraInjetada.setEnabled(true);
            rbCapaTeteiraInox.setEnabled(false);

            lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-leve.png")));
            lbImagemCapaTeteira.updateUI();
            pnCapaTeteira.updateUI();
        }
        // The triangular insuflador allows only the injetada capa, which is selected.
        if (e.getSource() == rbInsufladorTriangular) {
            lbImagemInsuflador
                    .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-triangular.png")));
            lbImagemInsuflador.updateUI();
            pnInsuflador.updateUI();

            rbCapaTeteiraInjetada.setEnabled(true);
            rbCapaTeteiraInjetada.setSelected(true);
            rbCapaTeteiraLeve.setEnabled(false);
            rbCapaTeteiraPesada.setEnabled(false);
            rbCapaTeteiraInox.setEnabled(false);

            lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-injetada.png")));
            lbImagemCapaTeteira.updateUI();
            pnCapaTeteira.updateUI();
        }
        // The silicone insuflador allows only the inox capa, which is selected.
        if (e.getSource() == rbInsufladorSilicone) {
            lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-silicone.png")));
            lbImagemInsuflador.updateUI();
            pnInsuflador.updateUI();

            rbCapaTeteiraInox.setEnabled(true);
            rbCapaTeteiraInox.setSelected(true);
            rbCapaTeteiraLeve.setEnabled(false);
            rbCapaTeteiraPesada.setEnabled(false);
            rbCapaTeteiraInjetada.setEnabled(false);

            // The capa picture depends on the coletor: 550 or barrica.
            if (rbColetor550.isSelected()) {
                lbImagemCapaTeteira
                        .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
            } else if (rbColetorBarrica.isSelected()) {
                lbImagemCapaTeteira.setIcon(
                        new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente-barrica.png")));
            }
            lbImagemCapaTeteira.updateUI();
            pnCapaTeteira.updateUI();
        }

        // Capa radios only swap the picture; the choice itself is read from the selected radio on
        // Avançar.
        if (e.getSource() == rbCapaTeteiraLeve) {
            lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-leve.png")));
            lbImagemCapaTeteira.updateUI();
            pnCapaTeteira.updateUI();
        }
        if (e.getSource() == rbCapaTeteiraPesada) {
            lbImagemCapaTeteira.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-pesada.png")));
            lbImagemCapaTeteira.updateUI();
            pnCapaTeteira.updateUI();
        }
        if (e.getSource() == rbCapaTeteiraInjetada) {
            lbImagemCapaTeteira
                    .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-injetada.png")));
            lbImagemCapaTeteira.updateUI();
            pnCapaTeteira.updateUI();
        }
        if (e.getSource() == rbCapaTeteiraInox) {
            lbImagemCapaTeteira
                    .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
            lbImagemCapaTeteira.updateUI();
            pnCapaTeteira.updateUI();
        }

        // Injector Sim picks the voltage from the pulsator. The 12V or 24V electronic pulsator
        // selects the same voltage. With the pneumatic pulsador only 24V is enabled for ME, MECE
        // or SO, otherwise only 12V, and the current selection is left as it is.
        if (e.getSource() == rbInjetorSim) {
            if (rbPulsadorEletronico12V.isSelected()) {
                rbInjetor12V.setEnabled(true);
                rbInjetor12V.setSelected(true);
            } else if (rbPulsadorEletronico24V.isSelected()) {
                rbInjetor24V.setEnabled(true);
                rbInjetor24V.setSelected(true);
            } else {
                // This is the first step-5 slot only while the list ends with step 5.
                Produto medicao = produtosSelecionados.get(produtosSelecionados.size() - quantItensPasso5);
                if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo()
                        .equals("SO"))) {
                    rbInjetor24V.setEnabled(true);
                } else {
                    rbInjetor12V.setEnabled(true);
                }
            }
            pnInjetor.add(lbImagemInjetor, "gaptop 30,wrap");
            pnInjetor.updateUI();
        }
        // Não locks both voltages and hides the picture. The voltage selection is kept, but
        // Avançar tests rbInjetorSim first.
        if (e.getSource() == rbInjetorNao) {
            rbInjetor12V.setEnabled(false);
            rbInjetor24V.setEnabled(false);
            pnInjetor.remove(lbImagemInjetor);
            pnInjetor.updateUI();
        }

        // Shows the gancho picture only while the box is checked.
        if (e.getSource() == checkGancho) {
            if (checkGancho.isSelected()) {
                pnGancho.add(lbImagemGancho, "gaptop 30,wrap");
            } else {
                pnGancho.remove(lbImagemGancho);
            }
            pnGancho.updateUI();
        }

        // Shows the coletor-de-amostra picture only while the box is checked.
        if (e.getSource() == checkColetorAmostra) {
            if (checkColetorAmostra.isSelected()) {
                pnColetorAmostra.add(lbImagemColetorAmostra, "gaptop 30,wrap");
            } else {
                pnColetorAmostra.remove(lbImagemColetorAmostra);
            }
            pnColetorAmostra.updateUI();
        }


        // Shared by all five hose buttons. Every hose picture is removed and re-added for each
        // selected hose, so the pictures always appear in curta, presilha, leite, dupla,
        // transparente order.
        if (e.getSource() == rbMangueiraCurtaVacuo || e.getSource() == rbPresilha
                || e.getSource() == rbMangueiraGrossaLeite || e.getSource() == rbMangueiraDuplaVacuo
                || e.getSource() == rbMangueiraDuplaVacuoTransparente) {
            pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
            pnMangueira.remove(lbImagemPresilha);
            pnMangueira.remove(lbImagemMangueiraGrossaLeite);
            pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
            pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);

            if (rbMangueiraCurtaVacuo.isSelected()) {
                pnMangueira.add(lbImagemMangueiraCurtaVacuo, "gaptop 30,wrap");
            }
            if (rbPresilha.isSelected()) {
                pnMangueira.add(lbImagemPresilha, "gaptop 10,wrap");
            }
            // Each spinner follows its radio, so the length of a deselected hose cannot be edited;
            // Avançar reads only the spinners of selected hoses.
            if (rbMangueiraGrossaLeite.isSelected()) {
                spQuantMangueiraGrossaLeite.setEnabled(true);
                pnMangueira.add(lbImagemMangueiraGrossaLeite, "gaptop 10,wrap");
            } else {
                spQuantMangueiraGrossaLeite.setEnabled(false);
            }
            if (rbMangueiraDuplaVacuo.isSelected()) {
                spQuantMangueiraDuplaVacuo.setEnabled(true);
                pnMangueira.add(lbImagemMangueiraDuplaVacuo, "gaptop 10,wrap");
            } else {
                spQuantMangueiraDuplaVacuo.setEnabled(false);
            }
            if (rbMangueiraDuplaVacuoTransparente.isSelected()) {
                spQuantMangueiraDuplaVacuoTransparente.setEnabled(true);
                pnMangueira.add(lbImagemMangueiraDuplaVacuoTransparente, "gaptop 10,wrap");
            } else {
                spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
            }

            pnMangueira.updateUI();
        }

        // Runs after the shared block for the same click. Picking dupla unselects transparente and
        // removes the picture the shared block may have just re-added, keeping the two exclusive.
        if (e.getSource() == rbMangueiraDuplaVacuo) {
            pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);
            rbMangueiraDuplaVacuoTransparente.setSelected(false);
            spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
        }
        // The mirror rule: picking transparente unselects dupla, locks its spinner and removes its
        // picture.
        if (e.getSource() == rbMangueiraDuplaVacuoTransparente) {
            pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
            rbMangueiraDuplaVacuo.setSelected(false);
            spQuantMangueiraDuplaVacuo.setEnabled(false);
        }

        // Fonte Sim and Não only toggle the picture; Avançar reads the selection.
        if (e.getSource() == rbFonteSim) {
            pnFonte.add(lbImagemFonte, "wrap");
            pnFonte.updateUI();
        }
        if (e.getSource() == rbFonteNao) {
            pnFonte.remove(lbImagemFonte);
            pnFonte.updateUI();
        }


        // Voltar builds step 5 through a new Passo5Medicao sharing the same menu buttons; nothing
        // is appended to produtosSelecionados on the way back.
        if (e.getSource() == btVoltar) {
            new Passo5Medicao(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao,
                    bt_unvacuo, bt_conforto, bt_fim).configurarPasso5Medicao();
        }

        // The three navigation buttons stay disabled until the window is closed by its button or
        // title bar, so Voltar and Avançar cannot run while it is displayed.
        if (e.getSource() == btProdutosJaAdicionados) {
            btVoltar.setEnabled(false);
            btProdutosJaAdicionados.setEnabled(false);
            btAvancar.setEnabled(false);
            formarTelaProdutosJaAdicionados();
        }

        // Avançar appends this step's slots to produtosSelecionados in the layout
        // restaurarConfiguracoes reads back, then opens the next step.
        if (e.getSource() == btAvancar) {
            try {
                // A reopened configuration already holds its entries, so only the next step is
                // opened.
                if (!abriuConfiguracaoAnterior) {
                    // Read at the fixed step-5 index, which stays valid while entries are being
                    // appended.
                    Produto medicao = produtosSelecionados
                            .get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4);
                    boolean pegouFiltro = true;//aux. de controle
                    // pegouFiltro becomes false when the step-1 slot at quantItensPasso1 + 12 is
                    // null, or at quantItensPasso1 + 3 in soAutomacao. The main vacuum hose in the
                    // electronic pulsator kits is then set to 0 metres.
                    if (!soAutomacao && produtosSelecionados.get(quantItensPasso1 + 12) == null) {//filtro do balde ou produto <LB>
                        pegouFiltro = false;
                    } else if (soAutomacao && produtosSelecionados.get(quantItensPasso1 + 3) == null) {//filtro do balde ou produto <LB>
                        pegouFiltro = false;
                    }


                    // Non-complete layout: quantItensPasso6 - 6 null placeholders for the
                    // complete-only parts, then gancho, curta vácuo, presilha, leite, dupla or
                    // transparente, and injetor, for quantItensPasso6 entries in all.
                    if (!rbConjuntoCompletoSim.isSelected()) {
                        for (int i = 0; i < quantItensPasso6 - 6; i++) {
                            produtosSelecionados.add(null);
                        }

                        // Each slot gets its product from produtosPassoAtual, or null when not
                        // chosen, so the positions never shift.
                        if (checkGancho.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(12));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        if (rbMangueiraCurtaVacuo.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(13));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        if (rbPresilha.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(14));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        // The spinner string, for example "75", becomes the quantity of index 15
                        // itself, the object appended here.
                        if (rbMangueiraGrossaLeite.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantMangueiraGrossaLeite.getValue());
                            produtosPassoAtual.get(15).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(15));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        // Dupla and transparente share one slot; only one of them can be selected
                        // at a time.
                        if (rbMangueiraDuplaVacuo.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantMangueiraDuplaVacuo.getValue());
                            produtosPassoAtual.get(16).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(16));
                        } else if (rbMangueiraDuplaVacuoTransparente.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantMangueiraDuplaVacuoTransparente.getValue());
                            produtosPassoAtual.get(25).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(25));
                        } else {
                            produtosSelecionados.add(null);
                        }


                        // Under isTauraSelected the 12V and 24V injector kits are colar, fonte,
                        // suporte, so indexes 1 and 2 raise fonte and suporte from 0 to 1.
                        if (isTauraSelected) {
                            produtosPassoAtual.get(9).getComposicao().get(1).setQuantSolicitada(1);
                            produtosPassoAtual.get(9).getComposicao().get(2).setQuantSolicitada(1);

                            produtosPassoAtual.get(10).getComposicao().get(1).setQuantSolicitada(1);
                            produtosPassoAtual.get(10).getComposicao().get(2).setQuantSolicitada(1);
                        }
                        // One injector slot, holding index 9, 10 or 11 for the selected voltage,
                        // or null for Não.
                        if (rbInjetorSim.isSelected()) {
                            if (rbInjetor12V.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(9));
                            } else if (rbInjetor24V.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(10));
                            } else if (rbInjetor220V.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(11));
                            }
                        } else {
                            produtosSelecionados.add(null);
                        }


                    } else {//conjunto completo:
                        // The complete layout starts with two pulsator slots filled according to
                        // the pulsator kind. In soAutomacao a Não pulsator writes two nulls.
                        if (!soAutomacao || soAutomacao && rbPulsadorSim.isSelected()) {//produto <LB>
                            // The pneumatic pulsador is written first, followed by a null second
                            // slot.
                            if (rbPulsadorOrdemax.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(0));
                                produtosSelecionados.add(null);
                            } else if (rbPulsadorEletronico12V.isSelected()) {
                                // Full quantity means one pulsator per set. The kit's colar
                                // becomes quantConjuntos, the tampão twice that and the hose
                                // quantConjuntos * 0.30 m; 10 sets give 10, 20 and 3.0. The half
                                // quantity keeps the values built in
                                // formarListaProdutosPassoAtual.
                                if (rbPulsadorEletronico12VQuantInteira.isSelected()) {
                                    produtosPassoAtual.get(1).setQuantSolicitada(quantConjuntos);
                                    produtosPassoAtual.get(1).getComposicao().get(2).setQuantSolicitada(quantConjuntos);
                                    produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada(quantConjuntos * 2);
                                    produtosPassoAtual.get(1).getComposicao().get(4)
                                            .setQuantSolicitada((float) (quantConjuntos * 0.30));

                                    if (!pegouFiltro) {//conjunto original sem filtro
                                        produtosPassoAtual.get(1).getComposicao().get(4).setQuantSolicitada(0);
                                    }
                                }

                                // With isTauraSelected false and an ME, MECE or SO medição, part
                                // or all of the electronic pulsators are ordered as the
                                // eletroválvula of index 17. Index 1 keeps its kit but takes the
                                // code, names and price of index 17.
                                if (!isTauraSelected && (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo()
                                        .equals("MECE") || medicao.getCodigo().equals("SO")))) {
                                    // The number of sets given to the medição in step 5.
                                    float quantMedicao = medicao.getQuantSolicitada();
                                    // Mixed case: 10 sets with a medição quantity of 4 give
                                    // quantPulsadores 6. A separate pulsator entry with a copied
                                    // kit covers those 6, with colar 6, tampão 12 and hose 1.8 m.
                                    if (quantMedicao != quantConjuntos) {//medição misturada
                                        float quantPulsadores = quantConjuntos - quantMedicao;

                                        List<Produto> comp = new ArrayList<>();
                                        // Each kit item is copied into a new Produto, so the
                                        // quantities set on the copy do not change index 1's own
                                        // kit, which is edited afterwards.
                                        for (int i = 0; i < produtosPassoAtual.get(1).getComposicao().size(); i++) {
                                            Produto p = produtosPassoAtual.get(1).getComposicao().get(i);
                                            Produto pNew = new Produto(p.getCodigo(), p.getDescricao(),
                                                    p.getNomeOficial(), p.getValorUnitario(), p.getQuantSolicitada(),
                                                    p.getUNMedida(), p.getComposicao(), p.getImagem());
                                            comp.add(pNew);
                                        }

                                        comp.get(2).setQuantSolicitada(quantPulsadores);
                                        comp.get(3).setQuantSolicitada(quantPulsadores * 2);
                                        comp.get(4).setQuantSolicitada((float) (quantPulsadores * 0.30));

                                        if (!pegouFiltro) {//conjunto original sem filtro
                                            comp.get(4).setQuantSolicitada(0);
                                        }

                                        // Built from index 1 before the rename below, so the first
                                        // slot keeps the 12V pulsator code that
                                        // restaurarConfiguracoes uses to recognise the 12V choice.
                                        Produto pulsador = new Produto(produtosPassoAtual.get(1).getCodigo(),
                                                produtosPassoAtual.get(1).getDescricao(),
                                                produtosPassoAtual.get(1).getNomeOficial(),
                                                produtosPassoAtual.get(1).getValorUnitario(),
                                                produtosPassoAtual.get(1).getQuantSolicitada(),
                                                produtosPassoAtual.get(1).getUNMedida(), comp,
                                                produtosPassoAtual.get(1).getImagem());

                                        pulsador.setQuantSolicitada(quantPulsadores);
                                        pulsador.getComposicao().get(2).setQuantSolicitada(quantPulsadores);
                                        pulsador.getComposicao().get(3).setQuantSolicitada(quantPulsadores * 2);
                                        pulsador.getComposicao().get(4)
                                                .setQuantSolicitada((float) (quantPulsadores * 0.30));

                                        if (!pegouFiltro) {//conjunto original sem filtro
                                            pulsador.getComposicao().get(4).setQuantSolicitada(0);
                                        }

                                        produtosSelecionados.add(pulsador);//pulsadores SEM ELETROVÁLVULA na MEDIÇÃO

                                        // Index 1 then covers the medição sets, 4 in the example,
                                        // with colar 4, tampão 8 and hose 1.2 m.
                                        produtosPassoAtual.get(1).setQuantSolicitada(quantMedicao);
                                        produtosPassoAtual.get(1).getComposicao().get(2)
                                                .setQuantSolicitada(quantMedicao);
                                        produtosPassoAtual.get(1).getComposicao().get(3)
                                                .setQuantSolicitada(quantMedicao * 2);
                                        produtosPassoAtual.get(1).getComposicao().get(4)
                                                .setQuantSolicitada((float) (quantMedicao * 0.30));

                                        if (!pegouFiltro) {//conjunto original sem filtro
                                            produtosPassoAtual.get(1).getComposicao().get(4).setQuantSolicitada(0);
                                        }

                                        // The rename keeps index 1's kit but swaps its identity
                                        // and price to the eletroválvula of index 17. In
                                        // soAutomacao that name carries the " de pulsação" suffix
                                        // added by the worker.
                                        produtosPassoAtual.get(1).setCodigo(produtosPassoAtual.get(17).getCodigo());
                                        produtosPassoAtual.get(1).setDescricao(produtosPassoAtual.get(17).getDescricao());
                                        produtosPassoAtual.get(1)
                                                .setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
                                        produtosPassoAtual.get(1)
                                                .setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
                                    } else {
                                        // Pure case, where the medição quantity equals the set
                                        // count: the first slot is null and the whole pulsator
                                        // entry becomes the eletroválvula.
                                        produtosSelecionados.add(null);
                                        produtosPassoAtual.get(1).setCodigo(produtosPassoAtual.get(17).getCodigo());
                                        produtosPassoAtual.get(1).setDescricao(produtosPassoAtual.get(17).getDescricao());
                                        produtosPassoAtual.get(1)
                                                .setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
                                        produtosPassoAtual.get(1)
                                                .setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
                                    }
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(1));//pulsador COM ELETROVÁLVULA
                                // With isTauraSelected, or an MM, MMCE or null medição, a null
                                // second slot follows the pulsator so the pair stays two entries.
                                if (isTauraSelected || (!isTauraSelected && (medicao == null || medicao.getCodigo().equals("MM") || medicao
                                        .getCodigo().equals("MMCE")))) {
                                    produtosSelecionados.add(null);
                                }
                            } else if (rbPulsadorEletronico24V.isSelected()) {
                                // The 24V branch mirrors the 12V one using index 2.
                                if (rbPulsadorEletronico24VQuantInteira.isSelected()) {
                                    produtosPassoAtual.get(2).setQuantSolicitada(quantConjuntos);
                                    produtosPassoAtual.get(2).getComposicao().get(2).setQuantSolicitada(quantConjuntos);
                                    produtosPassoAtual.get(2).getComposicao().get(3).setQuantSolicitada(quantConjuntos * 2);
                                    produtosPassoAtual.get(2).getComposicao().get(4)
                                            .setQuantSolicitada((float) (quantConjuntos * 0.30));

                                    if (!pegouFiltro) {//conjunto original sem filtro
                                        produtosPassoAtual.get(2).getComposicao().get(4).setQuantSolicitada(0);

                                    }
                                }

                                // The same eletroválvula handling for the 24V pulsator, with index
                                // 2 in place of index 1.
                                if (!isTauraSelected && (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo()
                                        .equals("MECE") || medicao.getCodigo().equals("SO")))) {
                                    float quantMedicao = medicao.getQuantSolicitada();
                                    if (quantMedicao != quantConjuntos) {//medição misturada
                                        float quantPulsadores = quantConjuntos - quantMedicao;
                                        List<Produto> comp = new ArrayList<>();
                                        for (int i = 0; i < produtosPassoAtual.get(2).getComposicao().size(); i++) {
                                            Produto p = produtosPassoAtual.get(2).getComposicao().get(i);
                                            Produto pNew = new Produto(p.getCodigo(), p.getDescricao(),
                                                    p.getNomeOficial(), p.getValorUnitario(), p.getQuantSolicitada(),
                                                    p.getUNMedida(), p.getComposicao(), p.getImagem());
                                            comp.add(pNew);
                                        }
                                        comp.get(2).setQuantSolicitada(quantPulsadores);
                                        comp.get(3).setQuantSolicitada(quantPulsadores * 2);
                                        comp.get(4).setQuantSolicitada((float) (quantPulsadores * 0.30));

                                        if (!pegouFiltro) {//conjunto original sem filtro
                                            comp.get(4).setQuantSolicitada(0);
                                        }
                                        Produto pulsador = new Produto(produtosPassoAtual.get(2).getCodigo(),
                                                produtosPassoAtual.get(2).getDescricao(),
                                                produtosPassoAtual.get(2).getNomeOficial(),
                                                produtosPassoAtual.get(2).getValorUnitario(),
                                                produtosPassoAtual.get(2).getQuantSolicitada(),
                                                produtosPassoAtual.get(2).getUNMedida(), comp,
                                                produtosPassoAtual.get(2).getImagem());
                                        // Unlike the 12V branch, the copied kit quantities were
                                        // already set on comp above, so only the product quantity
                                        // is set here.
                                        pulsador.setQuantSolicitada(quantPulsadores);

                                        produtosSelecionados.add(pulsador);

                                        produtosPassoAtual.get(2).setQuantSolicitada(quantMedicao);
                                        produtosPassoAtual.get(2).getComposicao().get(2)
                                                .setQuantSolicitada(quantMedicao);
                                        produtosPassoAtual.get(2).getComposicao().get(3)
                                                .setQuantSolicitada(quantMedicao * 2);
                                        produtosPassoAtual.get(2).getComposicao().get(4)
                                                .setQuantSolicitada((float) (quantMedicao * 0.30));

                                        if (!pegouFiltro) {//conjunto original sem filtro
                                            produtosPassoAtual.get(2).getComposicao().get(4).setQuantSolicitada(0);
                                        }
                                        produtosPassoAtual.get(2).setCodigo(produtosPassoAtual.get(17).getCodigo());
                                        produtosPassoAtual.get(2).setDescricao(produtosPassoAtual.get(17).getDescricao());
                                        produtosPassoAtual.get(2)
                                                .setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
                                        produtosPassoAtual.get(2)
                                                .setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
                                    } else {
                                        produtosSelecionados.add(null);
                                        produtosPassoAtual.get(2).setCodigo(produtosPassoAtual.get(17).getCodigo());
                                        produtosPassoAtual.get(2).setDescricao(produtosPassoAtual.get(17).getDescricao());
                                        produtosPassoAtual.get(2)
                                                .setNomeOficial(produtosPassoAtual.get(17).getNomeOficial());
                                        produtosPassoAtual.get(2)
                                                .setValorUnitario(produtosPassoAtual.get(17).getValorUnitario());
                                    }
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(2));//pulsador COM ELETROVÁLVULA
                                if (isTauraSelected || (!isTauraSelected && (medicao == null || medicao.getCodigo().equals("MM") || medicao.getCodigo()
                                        .equals("MMCE")))) {
                                    produtosSelecionados.add(null);
                                }
                            }
                        } else {//sem pulsador
                            // No pulsator (soAutomacao Não): two null slots keep the positions of
                            // the later entries.
                            produtosSelecionados.add(null);
                            produtosSelecionados.add(null);
                        }

                        // Outside soAutomacao come the coletor, insuflador, capa, gancho and
                        // coletor-de-amostra slots; soAutomacao has none of these.
                        if (!soAutomacao) {//produtos <LB>
                            if (rbColetor550.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(3));
                            } else if (rbColetorBarrica.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(4));
                            }

                            // Insuflador slot: index 5, 22 or 6 for the first, triangular or
                            // silicone choice.
                            if (rbInsufladorOrdemax.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(5));
                            } else if (rbInsufladorTriangular.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(22));
                            } else if (rbInsufladorSilicone.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(6));
                            }

                            // Capa slot: index 7, 8, 23 or 24 for leve, pesada, injetada or inox.
                            if (rbCapaTeteiraLeve.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(7));
                            } else if (rbCapaTeteiraPesada.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(8));
                            } else if (rbCapaTeteiraInjetada.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(23));
                            } else if (rbCapaTeteiraInox.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(24));
                            }

                            // The gancho slot comes before the coletor-de-amostra slot;
                            // restaurarConfiguracoes reads them in this order.
                            if (checkGancho.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(12));
                            } else {
                                produtosSelecionados.add(null);
                            }

                            // Index 26, or null.
                            if (checkColetorAmostra.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(26));
                            } else {
                                produtosSelecionados.add(null);
                            }
                        }
                        // The hose slots are common to both modes: curta vácuo, presilha, leite,
                        // then dupla or transparente.
                        if (rbMangueiraCurtaVacuo.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(13));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        if (rbPresilha.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(14));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        // The leite length comes from its spinner, parsed from a string such as
                        // "50".
                        if (rbMangueiraGrossaLeite.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantMangueiraGrossaLeite.getValue());
                            produtosPassoAtual.get(15).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(15));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        // The shared slot holds index 16 or 25; restore tells them apart by code.
                        if (rbMangueiraDuplaVacuo.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantMangueiraDuplaVacuo.getValue());
                            produtosPassoAtual.get(16).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(16));
                        } else if (rbMangueiraDuplaVacuoTransparente.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantMangueiraDuplaVacuoTransparente.getValue());
                            produtosPassoAtual.get(25).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(25));
                        } else {
                            produtosSelecionados.add(null);
                        }
                        // With the pneumatic pulsador and an MM, MMCE or null medição, the
                        // injector gets its own fonte and suporte: composition indexes 1 and 2 of
                        // the 12V and 24V kits go from 0 to 1.
                        if (!soAutomacao && (medicao == null || medicao.getCodigo().equals("MM") || medicao.getCodigo()
                                .equals("MMCE")) && rbPulsadorOrdemax.isSelected()) {//com pulsador Ordemax, o injetor leva fonte e suporte próprios
                            produtosPassoAtual.get(9).getComposicao().get(1).setQuantSolicitada(1);
                            produtosPassoAtual.get(9).getComposicao().get(2).setQuantSolicitada(1);
                            produtosPassoAtual.get(10).getComposicao().get(1).setQuantSolicitada(1);
                            produtosPassoAtual.get(10).getComposicao().get(2).setQuantSolicitada(1);
                        }
                        // The injector slot exists only outside soAutomacao.
                        if (!soAutomacao) {//produtos <LB>
                            if (rbInjetorSim.isSelected()) {
                                if (rbInjetor12V.isSelected()) {
                                    produtosSelecionados.add(produtosPassoAtual.get(9));
                                } else if (rbInjetor24V.isSelected()) {
                                    produtosSelecionados.add(produtosPassoAtual.get(10));
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }
                        }

                        // soAutomacao ends with one fonte slot. ME, MECE or SO takes index 21
                        // (24V/10A). Otherwise 12V takes 18 below 8 sets and 19 from 8, and 24V
                        // takes 20 or 21; 5 sets with 24V give index 20.
                        if (soAutomacao) {//produto <LB>
                            // A Fonte Não, or Sim without an electronic pulsator and without those
                            // medição codes, writes null.
                            if (rbFonteSim.isSelected()) {
                                if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo()
                                        .equals("MECE") || medicao.getCodigo().equals("SO"))) {
                                    produtosSelecionados.add(produtosPassoAtual.get(21));
                                } else if (rbPulsadorSim.isSelected()) {
                                    if (rbPulsadorEletronico12V.isSelected()) {
                                        if (quantConjuntos < 8) {
                                            produtosSelecionados.add(produtosPassoAtual.get(18));
                                        } else {
                                            produtosSelecionados.add(produtosPassoAtual.get(19));
                                        }
                                    } else if (rbPulsadorEletronico24V.isSelected()) {
                                        if (quantConjuntos < 8) {
                                            produtosSelecionados.add(produtosPassoAtual.get(20));
                                        } else {
                                            produtosSelecionados.add(produtosPassoAtual.get(21));
                                        }
                                    } else {
                                        produtosSelecionados.add(null);
                                    }
                                } else {
                                    produtosSelecionados.add(null);
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }
                        }

                    }
                }

                //AVANÇA PRO PRÓXIMO PASSO:
                if (!soAutomacao) {
                    // Only soAutomacao skips step 7 and goes straight to Passo9Finalizar.
                    new Passo7UnidadeVacuo(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos,
                            bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso7UnidadeVacuo();
                } else {
                    new Passo9Finalizar(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos,
                            bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso9Finalizar();
                }

            } catch (Exception e2) {
                e2.printStackTrace();
                JOptionPane.showMessageDialog(null,
                        "Erro ao adicionar os produtos selecionados; " + e2.getMessage() + "!", "ERRO",
                        JOptionPane.ERROR_MESSAGE);

                // restaurarConfiguracoes redraws the screen from the entries appended so far and
                // then removes them, so the list again ends at step 5. If the partial entries
                // cannot be read, its own catch still removes them.
                if (!abriuConfiguracaoAnterior && produtosSelecionados.size() > (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5)) {
                    restaurarConfiguracoes();
                }
            }

        }
    }

    /**
     * Reads the step-6 slots back from produtosSelecionados and sets the widgets to match. It then
     * either disables every panel for a reopened configuration or removes those slots so the list
     * ends at step 5 again. It needs montarTelaPasso6's widgets and a freshly formed
     * produtosPassoAtual, whose codes identify each entry.
     */
    private void restaurarConfiguracoes() {//restaura a tela a partir dos produtos inseridos e depois os remove
        try {
            // pos starts at the first step-6 slot, right after the entries of steps 1 to 5.
            int pos = quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5;
            // The step-5 slot, read at its fixed index while the step-6 entries are still present.
            Produto medicao = produtosSelecionados.get(quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4);

            // Both pulsator slots null means the non-complete layout, or in soAutomacao a Não
            // pulsator; the two layouts differ, so pos skips differently below.
            if (produtosSelecionados.get(pos) == null && produtosSelecionados.get(pos + 1) == null) {//CONJUNTO NÃO COMPLETO original
                if (!soAutomacao) {//produto <LB>
                    rbConjuntoCompletoNao.setSelected(true);
                }
                // The pulsator controls are locked as the Não handler does.
                lbTituloPulsador.setEnabled(false);
                rbPulsadorOrdemax.setEnabled(false);
                rbPulsadorEletronico12V.setEnabled(false);
                rbPulsadorEletronico24V.setEnabled(false);
                pnPulsador.remove(lbImagemPulsador);

                if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo()
                        .equals("SO"))) {
                    // Keeps the forced 24V full choice for ME, MECE or SO even while the panel is
                    // locked.
                    rbPulsadorEletronico24V.setSelected(true);
                    rbPulsadorEletronico24VQuantInteira.setSelected(true);
                }

                lbTituloColetor.setEnabled(false);
                rbColetor550.setEnabled(false);
                rbColetorBarrica.setEnabled(false);
                pnColetor.remove(lbImagemColetor);

                lbTituloInsuflador.setEnabled(false);
                rbInsufladorOrdemax.setEnabled(false);
                rbInsufladorTriangular.setEnabled(false);
                rbInsufladorSilicone.setEnabled(false);
                pnInsuflador.remove(lbImagemInsuflador);

                //sem conjunto completo, os itens anteriores ao gancho são vazios; a pos pula direto até ele
                if (!soAutomacao) {
                    pos += (quantItensPasso6 - 6);//pula até o array/produto gancho
                }//produto <LB>
                // In soAutomacao the two null pulsator slots are followed directly by the hoses,
                // so pos moves by quantItensPasso6 - 5, and Pulsador Não is selected with its
                // title left enabled.
                if (soAutomacao) {
                    pos += (quantItensPasso6 - 5);
                    lbTituloPulsador.setEnabled(true);
                    rbPulsadorNao.setSelected(true);
                }

                // The gancho slot exists only in the non-soAutomacao layout.
                if (!soAutomacao) {//produto <LB>
                    if (produtosSelecionados.get(pos) != null) {//tem gancho
                        checkGancho.setSelected(true);
                        pnGancho.add(lbImagemGancho, "gaptop 30,wrap");
                        pnGancho.updateUI();
                    } else {//não tem gancho
                        checkGancho.setSelected(false);
                        // Locked again for MMCE, MECE or SO.
                        if (medicao != null && (medicao.getCodigo().equals("MMCE") || medicao.getCodigo().equals("MECE") || medicao.getCodigo().equals("SO"))) {
                            checkGancho.setEnabled(false);
                        }
                        pnGancho.remove(lbImagemGancho);
                        pnGancho.updateUI();
                    }
                    pos++;//pula até o array/produto curta vácuo
                }//produto <LB>

                // All hose pictures are removed and re-added in slot order. A missing curta vácuo
                // or presilha is locked as well as cleared, matching what Não does.
                pnMangueira.remove(lbImagemPresilha);
                pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
                pnMangueira.remove(lbImagemMangueiraGrossaLeite);
                pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
                pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);
                // A non-null slot means the hose was ordered.
                if (produtosSelecionados.get(pos) != null) {//tem curta vácuo
                    rbMangueiraCurtaVacuo.setSelected(true);
                    pnMangueira.add(lbImagemMangueiraCurtaVacuo, "gaptop 30,wrap");
                    pnMangueira.updateUI();
                } else {//não tem curta vácuo
                    rbMangueiraCurtaVacuo.setEnabled(false);
                    rbMangueiraCurtaVacuo.setSelected(false);
                }
                pos++;//pula até o array/produto presilha
                if (produtosSelecionados.get(pos) != null) {//tem presilha
                    rbPresilha.setSelected(true);
                    pnMangueira.add(lbImagemPresilha, "gaptop 30,wrap");
                    pnMangueira.updateUI();
                } else {//não tem presilha
                    rbPresilha.setEnabled(false);
                    rbPresilha.setSelected(false);
                }
                pos++;//pula até o array/produto grossa leite
                if (produtosSelecionados.get(pos) != null) {//tem grossa leite
                    rbMangueiraGrossaLeite.setSelected(true);
                    // Stored quantities are floats, so they are cast to int and turned into
                    // strings to match a spinner value like "75". A length outside 25 to 250, or
                    // not a multiple of 25, would be rejected by the spinner model and end in the
                    // catch.
                    spQuantMangueiraGrossaLeite
                            .setValue((int) produtosSelecionados.get(pos).getQuantSolicitada() + "");
                    pnMangueira.add(lbImagemMangueiraGrossaLeite, "gaptop 10,wrap");
                    pnMangueira.updateUI();
                } else {//não tem grossa leite
                    rbMangueiraGrossaLeite.setSelected(false);
                    spQuantMangueiraGrossaLeite.setEnabled(false);
                }
                pos++;//pula até o array/produto dupla vacuo
                if (produtosSelecionados.get(pos) != null) {//tem dupla vacuo ou transparente
                    // Dupla and transparente share one slot and are told apart by the codes of
                    // indexes 16 and 25.
                    if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(16).getCodigo())) {//dupla vacuo
                        rbMangueiraDuplaVacuo.setSelected(true);
                        spQuantMangueiraDuplaVacuo
                                .setValue((int) produtosSelecionados.get(pos).getQuantSolicitada() + "");
                        spQuantMangueiraDuplaVacuo.setEnabled(true);
                        pnMangueira.add(lbImagemMangueiraDuplaVacuo, "gaptop 10,wrap");

                        rbMangueiraDuplaVacuoTransparente.setSelected(false);
                        spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(25).getCodigo())) {//dupla vacuo transparente
                        rbMangueiraDuplaVacuoTransparente.setSelected(true);
                        spQuantMangueiraDuplaVacuoTransparente
                                .setValue((int) produtosSelecionados.get(pos).getQuantSolicitada() + "");
                        spQuantMangueiraDuplaVacuoTransparente.setEnabled(true);
                        pnMangueira.add(lbImagemMangueiraDuplaVacuoTransparente, "gaptop 10,wrap");

                        rbMangueiraDuplaVacuo.setSelected(false);
                        spQuantMangueiraDuplaVacuo.setEnabled(false);
                    }
                    pnMangueira.updateUI();
                } else {//não tem dupla vacuo
                    rbMangueiraDuplaVacuo.setSelected(false);
                    spQuantMangueiraDuplaVacuo.setEnabled(false);
                    rbMangueiraDuplaVacuoTransparente.setSelected(false);
                    spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
                }
                // Moves past the hose slot to the injector slot, or to the fonte slot in
                // soAutomacao.
                pos++;

                if (!soAutomacao) {//produto <LB>
                    // A null slot means injector Não, with both voltages locked and no picture.
                    if (produtosSelecionados.get(pos) == null) {//sem injetor de ar
                        rbInjetor12V.setEnabled(false);
                        rbInjetor24V.setEnabled(false);
                        rbInjetorNao.setSelected(true);
                        pnInjetor.remove(lbImagemInjetor);
                    } else {//tem injetor de ar
                        rbInjetorSim.setSelected(true);
                        // The voltage is recognised by the codes of indexes 9 and 10.
                        if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())) {//injetor 12V
                            rbInjetor12V.setSelected(true);
                            if (rbPulsadorEletronico12V.isSelected()) {
                                rbInjetor24V.setEnabled(false);
                            }
                        } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())) {//injetor 24V
                            rbInjetor24V.setSelected(true);
                            // 12V is locked only when the medição is ME, MECE or SO and the 24V
                            // pulsator is selected.
                            if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo().equals("SO"))) {
                                if (rbPulsadorEletronico24V.isSelected()) {
                                    rbInjetor12V.setEnabled(false);
                                }
                            }
                        }
                    }
                    pos++;
                }//produto <LB>

                // The capa and coletor-de-amostra sections belong only to complete sets, so they
                // are locked here.
                lbTituloCapaTeteira.setEnabled(false);
                rbCapaTeteiraLeve.setEnabled(false);
                rbCapaTeteiraPesada.setEnabled(false);
                rbCapaTeteiraInjetada.setEnabled(false);
                rbCapaTeteiraInox.setEnabled(false);
                pnCapaTeteira.remove(lbImagemCapaTeteira);


                lbTituloColetorAmostra.setEnabled(false);
                checkColetorAmostra.setEnabled(false);
                pnColetorAmostra.remove(lbImagemColetorAmostra);

                // Only soAutomacao reaches a fonte slot at this position.
                if (soAutomacao && produtosSelecionados.get(pos) == null) {//produto <LB> //sem fonte
                    rbFonteNao.setSelected(true);
                    pnFonte.remove(lbImagemFonte);

                    // With MMCE, MECE or SO the fonte pair stays editable even when no fonte was
                    // ordered.
                    if (medicao != null && (medicao.getCodigo().equals("MMCE") || medicao.getCodigo().equals("MECE") || medicao.getCodigo().equals("SO"))) {
                        rbFonteSim.setEnabled(true);
                        rbFonteNao.setEnabled(true);
                    }
                } else if (soAutomacao && produtosSelecionados.get(pos) != null) {//produto <LB> //tem fonte
                    rbFonteSim.setSelected(true);
                    rbFonteSim.setEnabled(true);
                    rbFonteNao.setEnabled(true);
                    pnFonte.add(lbImagemFonte, "wrap");
                }

            } else {//CONJUNTO COMPLETO original
                // Complete layout: the pulsator pair sits at pos and pos + 1, and their quantities
                // tell half from full.
                float quantPulsadores = 0;
                float quantEletrovalvulas = 0;
                // pos stays on the first slot when it holds a product.
                if (produtosSelecionados.get(pos) != null) {//salva a quantidade de pulsadores para cálcula o desc. medição
                    quantPulsadores = produtosSelecionados.get(pos).getQuantSolicitada();
                    if (produtosSelecionados.get(pos + 1) != null) {
                        quantEletrovalvulas = produtosSelecionados.get(pos + 1).getQuantSolicitada();
                    }
                } else {
                    pos++;//primeira posição vazia: o pulsador está na posição seguinte
                    // The first slot is null only when the whole pulsator entry was written as the
                    // eletroválvula, which then sits in the second slot.
                    quantEletrovalvulas = produtosSelecionados.get(pos).getQuantSolicitada();
                }

                // Recognised by the codes of the freshly formed produtosPassoAtual. The renamed
                // eletroválvula carries index 17's code, so it maps to the 24V choice.
                if (produtosSelecionados.get(pos).getCodigo()
                        .equals(produtosPassoAtual.get(0).getCodigo())) {//pulsador ordemax
                    rbPulsadorOrdemax.setSelected(true);
                    lbImagemPulsador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-ordemax.png")));
                    lbImagemPulsador.updateUI();
                    pnPulsador.updateUI();
                } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) {//pulsador 12V
                    rbPulsadorEletronico12V.setSelected(true);
                    rbPulsadorEletronico12VQuantMeia.setEnabled(true);
                    rbPulsadorEletronico12VQuantInteira.setEnabled(true);
                    // With 10 sets, a 12V half order of 5 gives 5 + 0, which is not 10, so Meia is
                    // selected. A full order, or a mixed 6 + 4 split, adds up to 10 and selects
                    // Inteira.
                    if ((quantPulsadores + quantEletrovalvulas != quantConjuntos)) {//medição misturada
                        rbPulsadorEletronico12VQuantMeia.setSelected(true);
                    } else {
                        rbPulsadorEletronico12VQuantInteira.setSelected(true);
                    }
                    lbImagemPulsador
                            .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
                    lbImagemPulsador.updateUI();
                    pnPulsador.updateUI();
                } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo()) || //pulsador 24V
                        produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(17).getCodigo())) {//medição pura (produto <LB>)
                    rbPulsadorEletronico24V.setSelected(true);
                    rbPulsadorEletronico24VQuantMeia.setEnabled(true);
                    rbPulsadorEletronico24VQuantInteira.setEnabled(true);
                    if ((quantPulsadores + quantEletrovalvulas != quantConjuntos)) {//medição misturada
                        rbPulsadorEletronico24VQuantMeia.setSelected(true);
                    } else {
                        rbPulsadorEletronico24VQuantInteira.setSelected(true);
                    }

                    lbImagemPulsador
                            .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/pulsador-eletronico.png")));
                    lbImagemPulsador.updateUI();
                    pnPulsador.updateUI();
                }

                // ME, MECE or SO lock the 12V pulsator, the 24V half option and the 12V injector,
                // as montarTelaPasso6 does.
                if (medicao != null && (medicao.getCodigo().equals("ME") || medicao.getCodigo().equals("MECE") || medicao.getCodigo()
                        .equals("SO"))) {//produto <LB>
                    rbPulsadorEletronico12V.setEnabled(false);
                    rbPulsadorEletronico12VQuantMeia.setEnabled(false);
                    rbPulsadorEletronico12VQuantInteira.setEnabled(false);
                    rbPulsadorEletronico24VQuantMeia.setEnabled(false);
                    rbInjetor12V.setEnabled(false);
                }

                // If pos stayed on the first slot it moves one extra; either way pos then lands
                // two past the start, on the coletor slot.
                if (pos == quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5) {
                    pos++;
                }
                pos++;
                if (!soAutomacao) {//produto <LB>
                    // The coletor slot holds index 3 or 4.
                    if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo())) {//coletor 550ml
                        rbColetor550.setSelected(true);
                        lbImagemColetor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-550.png")));
                        lbImagemColetor.updateUI();
                        pnColetor.updateUI();
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo())) {//barrica
                        rbColetorBarrica.setSelected(true);
                        lbImagemColetor
                                .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/coletor-barrica.png")));
                        lbImagemColetor.updateUI();
                        pnColetor.updateUI();
                    }
                    //coletor de PVÊ já vem montado
                    if (!isTauraSelected && (produtosSelecionados
                            .get(produtosSelecionados.size() - quantItensPasso5 - quantItensPasso6) == null || produtosSelecionados
                            .get(produtosSelecionados.size() - quantItensPasso5 - quantItensPasso6).getCodigo().equals("002672-7") || produtosSelecionados.get(produtosSelecionados.size() - quantItensPasso5 - quantItensPasso6).getCodigo()
                            .equals("ME"))) {
                        // The size minus quantItensPasso5 and quantItensPasso6 is the step-5 slot
                        // only while the step-6 entries are still in the list, which holds here
                        // before the trim at the end.
                        rbColetorBarrica.setEnabled(false);
                    }
                    pos++;
                    // The insuflador restores the same capa restrictions as its handler.
                    if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(5).getCodigo())) {//insuflador nacional
                        rbInsufladorOrdemax.setSelected(true);
                        lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-nacional.png")));
                        lbImagemInsuflador.updateUI();
                        pnInsuflador.updateUI();

                        // The first insuflador allows every capa except inox.
                        rbCapaTeteiraInox.setEnabled(false);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(22).getCodigo())) {//insuflador triangular
                        rbInsufladorTriangular.setSelected(true);
                        lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-triangular.png")));
                        lbImagemInsuflador.updateUI();
                        pnInsuflador.updateUI();

                        // Triangular leaves only injetada enabled.
                        rbCapaTeteiraLeve.setEnabled(false);
                        rbCapaTeteiraPesada.setEnabled(false);
                        rbCapaTeteiraInox.setEnabled(false);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(6).getCodigo())) {//insuflador silicone
                        rbInsufladorSilicone.setSelected(true);
                        lbImagemInsuflador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/insuflador-silicone.png")));
                        lbImagemInsuflador.updateUI();
                        pnInsuflador.updateUI();

                        rbCapaTeteiraLeve.setEnabled(false);
                        rbCapaTeteiraPesada.setEnabled(false);
                        rbCapaTeteiraInjetada.setEnabled(false);
                    }
                    pos++;
                    // The capa slot holds index 7, 8, 23 or 24, and the picture follows it.
                    if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())) {//capa de teteira leve
                        rbCapaTeteiraLeve.setSelected(true);
                        lbImagemCapaTeteira
                                .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-leve.png")));
                        lbImagemCapaTeteira.updateUI();
                        pnCapaTeteira.updateUI();
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(8).getCodigo())) {//pesada
                        rbCapaTeteiraPesada.setSelected(true);
                        lbImagemCapaTeteira
                                .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-inox-teteira-pesada.png")));
                        lbImagemCapaTeteira.updateUI();
                        pnCapaTeteira.updateUI();
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(23).getCodigo())) {//injetada
                        rbCapaTeteiraInjetada.setSelected(true);
                        lbImagemCapaTeteira
                                .setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-injetada.png")));
                        lbImagemCapaTeteira.updateUI();
                        pnCapaTeteira.updateUI();
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(24).getCodigo())) {//inox
                        rbCapaTeteiraInox.setSelected(true);
                        lbImagemCapaTeteira.setIcon(
                                new ImageIcon(getClass().getResource("/imagensprodutos/capa-teteira-transparente.png")));
                        lbImagemCapaTeteira.updateUI();
                        pnCapaTeteira.updateUI();
                    }
                    pos++;
                    // A non-null gancho slot checks the box and shows its picture.
                    if (produtosSelecionados.get(pos) != null) {
                        checkGancho.setSelected(true);
                        pnGancho.add(lbImagemGancho, "gaptop 30,wrap");
                        pnGancho.updateUI();
                    } else {
                        checkGancho.setSelected(false);
                        // Locked again for MMCE, MECE or SO.
                        if (medicao != null && (medicao.getCodigo()
                                .equals("MMCE") || medicao.getCodigo().equals("MECE") || medicao.getCodigo().equals("SO"))) {
                            checkGancho.setEnabled(false);
                        }
                        pnGancho.remove(lbImagemGancho);
                        pnGancho.updateUI();
                    }

                    pos++;
                    // The coletor-de-amostra slot is the last one before the hoses.
                    if (produtosSelecionados.get(pos) != null) {
                        checkColetorAmostra.setSelected(true);
                        pnColetorAmostra.add(lbImagemColetorAmostra, "gaptop 30,wrap");
                        pnColetorAmostra.updateUI();
                    } else {
                        checkColetorAmostra.setSelected(false);
                        pnColetorAmostra.remove(lbImagemColetorAmostra);
                        pnColetorAmostra.updateUI();
                    }
                    pos++;
                }//produto <LB>

                // The same hose restore as the non-complete branch, except below.
                pnMangueira.remove(lbImagemPresilha);
                pnMangueira.remove(lbImagemMangueiraCurtaVacuo);
                pnMangueira.remove(lbImagemMangueiraGrossaLeite);
                pnMangueira.remove(lbImagemMangueiraDuplaVacuo);
                pnMangueira.remove(lbImagemMangueiraDuplaVacuoTransparente);
                if (produtosSelecionados.get(pos) != null) {//tem curta vácuo
                    rbMangueiraCurtaVacuo.setSelected(true);
                    pnMangueira.add(lbImagemMangueiraCurtaVacuo, "gaptop 30,wrap");
                    pnMangueira.updateUI();
                } else {//não tem curta vácuo
                    // Here a missing curta vácuo or presilha is only unselected, not locked.
                    rbMangueiraCurtaVacuo.setSelected(false);
                }
                pos++;//pula até o array/produto presilha
                if (produtosSelecionados.get(pos) != null) {//tem presilha
                    rbPresilha.setSelected(true);
                    pnMangueira.add(lbImagemPresilha, "gaptop 30,wrap");
                    pnMangueira.updateUI();
                } else {//não tem presilha
                    rbPresilha.setSelected(false);
                }
                pos++;//pula até o array/produto grossa leite
                if (produtosSelecionados.get(pos) != null) {//tem grossa leite
                    rbMangueiraGrossaLeite.setSelected(true);
                    spQuantMangueiraGrossaLeite
                            .setValue((int) produtosSelecionados.get(pos).getQuantSolicitada() + "");
                    pnMangueira.add(lbImagemMangueiraGrossaLeite, "gaptop 10,wrap");
                    pnMangueira.updateUI();
                } else {//não tem grossa leite
                    rbMangueiraGrossaLeite.setSelected(false);
                    spQuantMangueiraGrossaLeite.setEnabled(false);
                }
                pos++;//pula até o array/produto dupla vacuo
                if (produtosSelecionados.get(pos) != null) {//tem dupla vacuo ou transparente
                    // Dupla is restored with its length; transparente is cleared so the two stay
                    // exclusive.
                    if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(16).getCodigo())) {//dupla vacuo
                        rbMangueiraDuplaVacuo.setSelected(true);
                        spQuantMangueiraDuplaVacuo
                                .setValue((int) produtosSelecionados.get(pos).getQuantSolicitada() + "");
                        pnMangueira.add(lbImagemMangueiraDuplaVacuo, "gaptop 10,wrap");
                        rbMangueiraDuplaVacuoTransparente.setSelected(false);
                        spQuantMangueiraDuplaVacuoTransparente.setEnabled(false);
                    } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(25).getCodigo())) {//dupla vacuo transparente
                        rbMangueiraDuplaVacuoTransparente.setSelected(true);
                        // Transparente is restored with its length; dupla is cleared.
                        spQuantMangueiraDuplaVacuoTransparente.setEnabled(true);
                        spQuantMangueiraDuplaVacuoTransparente
                                .setValue((int) produtosSelecionados.get(pos).getQuantSolicitada() + "");
                        pnMangueira.add(lbImagemMangueiraDuplaVacuoTransparente, "gaptop 10,wrap");

                        rbMangueiraDuplaVacuo.setSelected(false);
                        spQuantMangueiraDuplaVacuo.setEnabled(false);
                    }
                    pnMangueira.updateUI();
                } else {//não tem dupla vacuo
                    rbMangueiraDuplaVacuo.setSelected(false);
                    spQuantMangueiraDuplaVacuo.setEnabled(false);
                }
                pos++;
                if (!soAutomacao) {//produto <LB>
                    // Injector restore: the voltage by code, and the other voltage locked when it
                    // would contradict the electronic pulsator.
                    if (produtosSelecionados.get(pos) != null) {//tem injetor de ar
                        rbInjetorSim.setSelected(true);
                        if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())) {//injetor 12V
                            rbInjetor12V.setSelected(true);
                            if (rbPulsadorEletronico12V.isSelected()) {
                                rbInjetor24V.setEnabled(false);
                            }
                        } else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())) {//injetor 24V
                            rbInjetor24V.setSelected(true);
                            if (rbPulsadorEletronico24V.isSelected()) {
                                rbInjetor12V.setEnabled(false);
                            }
                        }
                    } else {//sem injetor de ar
                        // Without an injector both voltages are cleared and locked and the picture
                        // dropped.
                        rbInjetorNao.setSelected(true);
                        rbInjetor12V.setEnabled(false);
                        rbInjetor12V.setSelected(false);
                        rbInjetor24V.setEnabled(false);
                        rbInjetor24V.setSelected(false);
                        pnInjetor.remove(lbImagemInjetor);
                        pnInjetor.updateUI();
                    }
                    pos++;
                }//produto <LB>

                // Without a fonte, the pair is unlocked only when an electronic pulsator was
                // restored.
                if (soAutomacao && produtosSelecionados.get(pos) == null) {//produto <LB> //sem fonte
                    rbFonteNao.setSelected(true);
                    pnFonte.remove(lbImagemFonte);
                    if (rbPulsadorEletronico12V.isSelected() || rbPulsadorEletronico24V.isSelected()) {
                        rbFonteSim.setEnabled(true);
                        rbFonteNao.setEnabled(true);
                    }
                } else if (soAutomacao && produtosSelecionados.get(pos) != null) {//produto <LB> //tem fonte
                    rbFonteSim.setSelected(true);
                    rbFonteSim.setEnabled(true);
                    rbFonteNao.setEnabled(true);
                    pnFonte.add(lbImagemFonte, "wrap");
                }


            }

            // A reopened configuration is view-only: every component of each panel, labels and
            // pictures included, is disabled.
            if (abriuConfiguracaoAnterior) {//travado
                Component c[] = pnConjuntoCompleto.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                // The same loop for each remaining panel, including pnFonte even when it is not
                // placed.
                c = pnPulsador.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnColetor.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnInsuflador.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnCapaTeteira.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnInjetor.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnGancho.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnMangueira.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnColetorAmostra.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
                c = pnFonte.getComponents();
                for (int j = 0; j < c.length; j++) {
                    c[j].setEnabled(false);
                }
            } else {//remove os produtos inseridos
                // Walks from the end down to the first step-6 slot, so removing by index never
                // shifts an entry still to be visited. Afterwards the list ends with step 5, which
                // the size-based medição lookups in actionPerformed depend on.
                for (int i = (produtosSelecionados.size() - 1); i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5); i--) {
                    produtosSelecionados.remove(i);
                }
            }

        } catch (Exception e) {
            // The failure is printed and shown before the list is trimmed.
            e.printStackTrace();

            JOptionPane.showMessageDialog(null,
                    "Erro ao restaurar as configurações anteriores; " + e.getMessage() + "!", "ERRO",
                    JOptionPane.ERROR_MESSAGE);
            // Even after a failed restore the step-6 slots are removed, unless the configuration
            // was reopened.
            if (!abriuConfiguracaoAnterior) {
                for (int i = (produtosSelecionados.size() - 1); i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4 + quantItensPasso5); i--) {
                    produtosSelecionados.remove(i);
                }
            }
        }
    }

}

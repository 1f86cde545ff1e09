package principal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Step 2 (unidade final) screen of the eight-step flow. Components used here but not declared
 * here, such as painelPaineis, btVoltar, the line-filter and entry controls and the
 * standard-component labels, are inherited from ControlePrincipal.
 */
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener{


    //passo 2
    JLabel lbtitulo, lbTituloAerador, lbTituloFiltro, lbTituloBalao, lbTituloEspacamento, lbTituloTubulacaoInoxLeite, lbTituloTubulacaoInoxAgua, lbTituloTubulacaoPVC, lbTituloLavador, lbTituloDemaisComponentes, lbTituloContencao, lbTituloKitSuporte, lbTituloComponentesPadrao;
    JRadioButton rbAeradorSim, rbAeradorNao, rbFiltroSim, rbFiltroNao, rbBalaoInox, rbBalaoAcrilico, rbTubulacaoInoxLeiteSim, rbTubulacaoInoxLeiteNao, rbTubulacaoInoxAguaSim, rbTubulacaoInoxAguaNao, rbTubulacaoPVCSim, rbTubulacaoPVCNao, rbLavadorSim, rbLavadorNao, rbContencaoSim, rbContencaoNao;

    ButtonGroup groupRBAerador, groupRBFiltro, groupRBBalao, groupRBTubulacaoInoxLeite, groupRBTubulacaoInoxAgua, groupRBTubulacaoPVC, groupRBLavador, groupRBContencaoSimNao;
    JLabel lbImagemAerador, lbImagemFiltro, lbImagemBalao, lbImagemTubulacaoInoxLeite, lbImagemTubulacaoInoxAgua, lbImagemTubulacaoPVC, lbImagemLavador,   lbImagemContencao, lbImagemEntradasLeite, lbImagemTomadaInox;
    JPanel    pnAerador, pnFiltro, pnBalao, pnEspacamento, pnTubulacaoInoxLeite, pnTubulacaoInoxAgua, pnTubulacaoPVC, pnLavador,   pnContencao, pnDemaisComponentes;
    JCheckBox checkEntradasLeite, checkTomadaInox;
    JLabel lbQuantTubulacaoInoxLeite50mm, lbQuantTubulacaoInoxAgua38mm, lbQuantTubulacaoPVC;
    JSpinner  spQuantTubulacaoInoxLeite50mm, spQuantTubulacaoInoxAgua38mm, spQuantTubulacaoPVC;
    JRadioButton rbLavadorPeDeGalinha, rbLavadorVela;
    ButtonGroup groupRBLavadorTipo, groupRBContencao, groupRBEspacContencao;

    //contenção
    JRadioButton rbContencaoNormal, rbContencaoEspecial, rbContencaoAutoSustentavel, rbContencaoEspac115, rbContencaoEspac080;
    JSpinner spQuantContencaoNormal, spQuantContencaoEspecial, spQuantContencaoAutoSustentavel;
    JCheckBox checkFechamentoVContencao, checkEscadaFosso3Degraus, checkEscadaFosso2Degraus;

    //suportes da tubulação
    JLabel lbImagemSuporteUniversal, lbImagemAbracadeiraInjetada, lbImagemMangueiraSanfonadaMeia, lbImagemMangueiraSanfonadaUma;
    JCheckBox checkSuporteUniversal, checkAbracadeiraInjetada38mm, checkAbracadeiraInjetada50mm, checkAbracadeiraInjetada60mm, checkAbracadeiraInjetada75mm, checkMangueiraSanfonadaMeia, checkMangueiraSanfonadaUma;
    JSpinner spQuantSuporteUniversal, spQuantAbracadeiraInjetada38mm, spQuantAbracadeiraInjetada50mm, spQuantAbracadeiraInjetada60mm, spQuantAbracadeiraInjetada75mm, spQuantMangueiraSanfonadaUma;
    JPanel pnKitsSuporte;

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
}

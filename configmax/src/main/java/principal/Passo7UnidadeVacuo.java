/*
 * Builds and runs the vacuum-unit step of a product configurator. configurarPasso7UnidadeVacuo
 * shows a loading dialog and starts a SwingWorker, which rebuilds the index-addressed catalogue
 * produtosPassoAtual and reads it against a file. The worker's done() then builds the screen of
 * radio buttons and spinners. actionPerformed keeps the options consistent with one another. On
 * Avançar it appends the chosen catalogue products to the shared produtosSelecionados list at
 * fixed offsets, filling skipped slots with null. restaurarConfiguracoes reads such a block back
 * into the controls, either from an opened configuration or when the user returns to this step.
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
import javax.swing.ScrollPaneConstants;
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
 * Extends ControlePrincipal and reads and writes its inherited state directly: frame, the content
 * panels, produtosSelecionados, produtosPassoAtual, quantItensPasso1 to quantItensPasso7,
 * quantConjuntos, isTauraSelected, abriuConfiguracaoAnterior and registro. The instance is itself
 * the ActionListener of every radio button and navigation button it creates, so all of the
 * screen's logic runs through actionPerformed.
 */
public class Passo7UnidadeVacuo extends ControlePrincipal implements ActionListener{
  //GERAIS
  JLabel lbtitulo;
  /**
   * bt_home through bt_fim are the navigation-bar buttons handed in by the constructor. Here they
   * are only restyled, and passed on unchanged to the neighbouring steps' constructors. btVoltar,
   * btAvancar and btProdutosJaAdicionados are created anew each time montarTelaPasso7 builds the
   * screen.
   */
  JButton btVoltar,btAvancar,btProdutosJaAdicionados,
          bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim;
  //COMPONENTES
  JPanel painelPaineis;
  JScrollPane scrollConteudo;
  JLabel lbTituloUnidadeVacuoCompleta,lbTituloReservatorioPulmao,
         lbTituloReservatorio,lbTituloBase,lbTituloBombaVacuo,
         lbTituloMotor,lbTituloDemaisComponentes;
  /**
   * The three mutually exclusive answers to whether a complete vacuum unit is wanted: standard,
   * dual or none. The dual button is placed on the panel only under the condition tested in
   * montarTelaPasso7. The object always exists, though, so handlers and restaurarConfiguracoes can
   * query and select it freely.
   */
  JRadioButton rbUnidadeVacuoCompletaSimPadrao, rbUnidadeVacuoCompletaSimDupla,
               rbUnidadeVacuoCompletaNao;
  ButtonGroup grouprbUnidadeVacuoCompletaSimPadraoNao;
  JPanel pnUnidadeVacuoCompleta;
  /**
   * Buffer reservoir controls: Sim and Não form one group, one or two vacuum entries form another.
   * The entry choice is not stored as a separate field; Avançar appends it as a text suffix to the
   * product's description.
   */
  JRadioButton rbReservatorioPulmaoSim,rbReservatorioPulmaoNao,
               rbReservatorioPulmaoUmaEntrada,rbReservatorioPulmaoDuasEntradas;
  ButtonGroup groupRBReservatorioPulmaoSimNao, groupRBReservatorioPulmaoEntradas;
  /**
   * Number of buffer reservoirs. Its list model holds only the strings "1" to "20", so values are
   * set as text and read back with Integer.parseInt on Avançar.
   */
  JSpinner spQuantReservatorioPulmao;
  JLabel lbImagemReservatorioPulmao;
  JPanel pnReservatorioPulmao;
  JRadioButton rbReservatorioPolietileno,rbReservatorioInox;
  ButtonGroup groupRBReservatorio;
  JLabel lbImagemReservatorio;
  JPanel pnReservatorio;
  JRadioButton rbBaseBaixa,rbBaseCavalete;
  ButtonGroup groupRBBase;
  JLabel lbImagemBase;
  JPanel pnBase;
  /**
   * Five pump options: three conventional pumps that take a base and a motor, and two liquid-ring
   * pumps (mono and tri) whose handler disables base and motor entirely.
   */
  JRadioButton rbBombaVacuo500lts,rbBombaVacuo900lts,rbBombaVacuo1300lts,
               rbBombaVacuo1500ltsMono,rbBombaVacuo1500ltsTri;
  ButtonGroup groupRBBombaVacuo;
  JLabel lbImagemBombaVacuo;
  JPanel pnBombaVacuo;
  /**
   * Rows of the accessory panel. The rubber bend, stainless union and PVC valve rows are on
   * pnDemaisComponentes only while the dual unit is chosen. The two collar rows appear only when
   * catalogue entries 25 and 27 have a positive requested quantity.
   */
  JLabel lbReguladorVacuo,lbColarTomadaRegulador, lbVacuometro,lbColarTomadaVacuometro,
         lbCurvaBorracha, lbUniaoInox, lbRegistroPVC;
  JSpinner spQuantReguladorVacuo,spQuantColarTomadaRegulador,spQuantVacuometro,
           spQuantColarTomadaVacuometro,spQuantCurvaBorracha,spQuantUniaoInox,spQuantRegistroPVC;
  JLabel lbImagemReguladorVacuo,lbImagemColarTomadaRegulador,lbImagemVacuometro,
         lbImagemColarTomadaVacuometro,lbImagemCurvaBorracha,lbImagemUniaoInox,lbImagemRegistroPVC;
  JPanel pnDemaisComponentes;
  /**
   * rbMotorSim and rbMotorNao decide whether a motor is added at all; the six power options form a
   * separate group. In a standard unit, which pair is enabled follows the pump: 500 L gives 2CV,
   * 900 L gives 3CV and 1350 L gives 5CV.
   */
  JRadioButton rbMotorSim,rbMotorNao,rbMotor2CVMonofasico,rbMotor2CVTrifasico,
               rbMotor3CVMonofasico,rbMotor3CVTrifasico,
               rbMotor5CVMonofasico,rbMotor5CVTrifasico;
  ButtonGroup groupRBMotorSimNao,groupRBMotor;
  JLabel lbImagemMotor;
  JPanel pnMotor;
  //PRODUTOS JA ADICIONADOS
  JFrame frameProdutosJaAdicionados;
  JButton btFecharProdutosJaAdicionados;
  /**
   * Loads the catalogue off the event dispatch thread, so the indeterminate progress bar keeps
   * animating meanwhile. done() then runs back on the event dispatch thread, which is where the
   * screen's Swing components are built.
   */
  class ListaProdutosAtuais extends SwingWorker<Void,Void>{
      @Override
      public Void doInBackground(){
        Thread thread = new Thread();
        thread.start();
        // The catalogue must be rebuilt before the file read, because the read is handed the
        // produtosPassoAtual list that this call has just replaced. The read also receives
        // porcentLucro and the user's UF from registro.
        formarListaProdutosPassoAtual();
        //LEITURA DO ARQUIVO DE LISTA DE PRODUTOS DE ACORDO COM A UF DO USUARIO
        new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos,produtosPassoAtual,porcentLucro,registro.getUf());
        return null;
      }
      @Override
      public void done(){//ASSIM QUE TERMINA A THREAD, FECHO A BARRA DE PROGRESSO E CONFIGURO O PASSO ATUAL
        // Closes the loading dialog and builds the screen. montarTelaPasso7 first checks for a
        // null catalogue, the state the error handler of formarListaProdutosPassoAtual leaves
        // behind.
        dialogCarregando.dispose();
        montarTelaPasso7();
      }
  }
  
  /**
   * Only stores the ten navigation buttons. Nothing is built here: the step starts when
   * configurarPasso7UnidadeVacuo is called, and the buttons are later restyled and handed on to
   * Passo6Conjunto or Passo9Finalizar.
   */
  public Passo7UnidadeVacuo(JButton bt_homeAux,JButton bt_produtoAux,JButton bt_unfinalAux,
                            JButton bt_aquecedorAux,JButton bt_cubaAux,JButton bt_conjuntosAux,
                            JButton bt_medicaoAux,JButton bt_unvacuoAux,JButton bt_confortoAux,JButton bt_fimAux) {
      this.bt_home = bt_homeAux;
      this.bt_produto = bt_produtoAux;
      this.bt_unfinal = bt_unfinalAux;
      this.bt_aquecedor = bt_aquecedorAux;
      this.bt_cuba = bt_cubaAux;
      this.bt_conjuntos = bt_conjuntosAux;
      this.bt_medicao = bt_medicaoAux;
      this.bt_unvacuo = bt_unvacuoAux;
      this.bt_conforto = bt_confortoAux;
      this.bt_fim = bt_fimAux;
  }
  
  /**
   * Entry point of the step. It shows a loading dialog and schedules the worker, then returns at
   * once. The panels exist only after the worker's done() has run montarTelaPasso7, so a caller
   * cannot use them when this method returns.
   */
  public void configurarPasso7UnidadeVacuo(){
    progressBar = new JProgressBar(0,100);
    progressBar.setIndeterminate(true);
    progressBar.setPreferredSize(new Dimension(260,16));
    carregando.setForeground(Color.red);
    carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
    
    dialogCarregando = new JDialog(frame,"Atualizando...");
    dialogCarregando.setLayout(new MigLayout());
    dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));
    dialogCarregando.add(carregando,"gaptop 7,gapbottom 7,align center,wrap");
    dialogCarregando.add(progressBar,"align center,wrap");
    dialogCarregando.setSize(280,120);
    // Centres the 280×120 dialog by subtracting half its size from the screen centre. On a
    // 1920×1080 screen it lands at (960−140, 540−60) = (820, 480).
    dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width/2)-140,(Toolkit.getDefaultToolkit().getScreenSize().height/2)-60);
    // The user cannot dismiss the dialog while products load; only the worker's done() or the
    // error handler in formarListaProdutosPassoAtual disposes it.
    dialogCarregando.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialogCarregando.setResizable(false);
    dialogCarregando.setVisible(true);
    // The worker is started through invokeLater, so the dialog just made visible gets painted
    // before loading begins. execute then runs doInBackground on a worker thread.
    SwingUtilities.invokeLater(new Runnable(){
        @Override
        public void run(){
          new ListaProdutosAtuais().execute();
        }
    });
  }
  //RETORNA A LISTA DE PRODUTOS DESTE PASSO
  public List<Produto> lerProdutosPassoAtual(){
      // Rebuilds the fixed catalogue and returns it without the file read that the worker
      // performs. The returned products carry only the texts and values set in
      // formarListaProdutosPassoAtual.
      formarListaProdutosPassoAtual();
      return produtosPassoAtual;
  }
  /**
   * Rebuilds produtosPassoAtual as a list read by position everywhere else: 0 buffer reservoir, 1
   * and 2 reservoirs, 3–5 bases, 6–17 pump variants, 18–23 motors, 24–27 regulator, gauge and
   * their collars, then 28–33. Several items and parts depend on the product code stored in
   * produtosSelecionados at posTubPVC. Products with a parts list carry it as composition, and
   * Avançar and mudarQuantidade multiply those parts.
   */
  private void formarListaProdutosPassoAtual(){
    try{
      produtosPassoAtual=null;//PARA LIBERAR MEMORIA, ANTES DE SETAR PARA O ARRAY DA TELA ATUAL
      produtosPassoAtual=new ArrayList<>();
      
      /*COMPOSICAO DO RESERVATORIO DE VACUO PULMAO*/
      List<Produto> listaComposicaoReservatorioPulmao = new ArrayList<>();
      // Parts of the buffer reservoir at index 0. On Avançar each part's quantity is multiplied by
      // the number of buffer reservoirs chosen in the spinner.
      listaComposicaoReservatorioPulmao.add(new Produto("128140-2"  ,"União Inox 75MM"      ,"União Inox 75MM p/Tubulação"                              ,0    ,3   ,"UN",null,""));
      listaComposicaoReservatorioPulmao.add(new Produto("000472-3"  ,"União Inox 38MM"      ,"União Inox 38MM p/Tubulação"                              ,0    ,1   ,"UN",null,""));
      listaComposicaoReservatorioPulmao.add(new Produto("001522-9"  ,"Luva Mista PVC 32x1"   ,"Luva Mista PVC 32x1"                                         ,0    ,1   ,"UN",null,""));
      listaComposicaoReservatorioPulmao.add(new Produto("004898-4"  ,"Curva Sold 75mm x 45" ,"Curva Sold 75mm x 45"                                       ,0    ,2   ,"UN",null,""));
      produtosPassoAtual.add(new Produto("003341-3"  ,"Reservatório de Vácuo Inox 100Lts p/Tubulação 75MM"  ,"Reservatório de Vácuo Inox 100Lts p/Tubulação 75MM"  ,0    ,1   ,"UN",listaComposicaoReservatorioPulmao,"reservatorio-pulmao.png"));//0
      
      /*COMPOSICAO DO RESERVATORIO DE VACUO POLIETILENO*/
      List<Produto> listaComposicaoReservatorioPolietileno = new ArrayList<>();
      listaComposicaoReservatorioPolietileno.add(new Produto("002190-3" ,"Conexão do Reservatório Polietileno","Conexão do Reservatório Polietileno",0,2,"UN",null,""));
      listaComposicaoReservatorioPolietileno.add(new Produto("000229-1" ,"Tubo de Ligação 50MM"          ,"Tubo de Ligação 50MM"          ,0,2,"UN",null,""));
      // Index in produtosSelecionados whose product code picks several variants below: 12
      // normally, 15 when isTauraSelected. That code decides the extra reduction for both
      // reservoirs, which inox reservoir is created, and the collar sizes.
      int posTubPVC=12;
      if(isTauraSelected){
        posTubPVC = 15;
      }
      // The reduction joins the polietileno parts list only when the product at posTubPVC has code
      // 130357-0.
      if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")){
        listaComposicaoReservatorioPolietileno.add(new Produto("130371-6" ,"Redução BSA Sold. Irriga LF 75x50mm" ,"Redução BSA Sold. Irriga LF 75x50mm" ,0,1,"UN",null,""));
      }
      listaComposicaoReservatorioPolietileno.add(new Produto("128414-2" ,"Pino Inox p/ Tampão 40MM","Pino Inox p/ Tampão 40MM",0,1,"UN",null,""));
      listaComposicaoReservatorioPolietileno.add(new Produto("004791-0" ,"Tampão de Borracha 40MM c/ Dreno","Tampão de Borracha 40MM c/ Dreno",0,1,"UN",null,""));
      listaComposicaoReservatorioPolietileno.add(new Produto("003673-0" ,"Válvula Lábios Grandes","Válvula Lábios Grandes",0,1,"UN",null,""));
      produtosPassoAtual.add(new Produto("003579-3"  ,"Reservatório de Vácuo Polietileno 45 Lts","Reservatório de Vácuo Polietileno 40Lts s/Acessor",0    ,1   ,"UN",listaComposicaoReservatorioPolietileno,"reservatorio-vacuo-polietileno.png"));//1
      
      /*COMPOSICAO DO RESERVATORIO DE VACUO INOX*/
      List<Produto> listaComposicaoReservatorioInox = new ArrayList<>();
      listaComposicaoReservatorioInox.add(new Produto("002128-8" ,"Junta do Bucal Inspeção - Aquecedor/Transfer" ,"Junta do Bucal Inspeção - Aquecedor/Transfer" ,0,1,"UN",null,""));
      listaComposicaoReservatorioInox.add(new Produto("130279-5" ,"Tampa Inox Bucal Inspeção Reserv. Vácuo Inox" ,"Tampa Inox Bucal Inspeção Reserv. Vácuo Inox" ,0,1,"UN",null,""));
      // Exactly one of the two inox reservoirs is added here, so index 2 holds an inox reservoir
      // whichever branch runs. The 130357-0 branch has its own parts list with 75MM fittings and a
      // reduction.
      if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")){//TUBULACAO 75MM
        listaComposicaoReservatorioInox.add(new Produto("130371-6"  ,"Redução BSA Sold. Irriga LF 75x50mm","Redução BSA Sold. Irriga LF 75x50mm",0    ,1   ,"UN",null,""));
        listaComposicaoReservatorioInox.add(new Produto("128140-2"  ,"União Inox 75MM p/Tubulação","União Inox 75MM p/Tubulação",0    ,2   ,"UN",null,""));
        listaComposicaoReservatorioInox.add(new Produto("000224-0"  ,"Tampão de Borracha 75MM","Tampão de Borracha 75MM",0    ,1   ,"UN",null,""));
        listaComposicaoReservatorioInox.add(new Produto("003673-0"  ,"Válvula Lábios Grandes","Válvula Lábios Grandes"                                      ,0    ,1   ,"UN",null,""));
        produtosPassoAtual.add(new Produto("129096-7"  ,"Reservatório de Vácuo Inox 70Lts"           ,"Reservatório de Vácuo Aereo Inox 70Lts p/Tubulação 75MM"           ,0    ,1   ,"UN",listaComposicaoReservatorioInox,"reservatorio-vacuo-inox.png"));//2A
      }
      else{
        listaComposicaoReservatorioInox.add(new Produto("000229-1"  ,"Tubo de Ligação 50MM","Tubo de Ligação 50MM",0    ,2   ,"UN",null,""));
        listaComposicaoReservatorioInox.add(new Produto("000376-0"  ,"Tampão de Borracha 50MM","Tampão de Borracha 50MM",0    ,1   ,"UN",null,""));
        listaComposicaoReservatorioInox.add(new Produto("003673-0"  ,"Válvula Lábios Grandes","Válvula Lábios Grandes"                                      ,0    ,1   ,"UN",null,""));
        produtosPassoAtual.add(new Produto("000416-2"  ,"Reservatório de Vácuo Inox 70Lts","Reservatório de Vácuo Aereo Inox 70Lts",0    ,1   ,"UN",listaComposicaoReservatorioInox,"reservatorio-vacuo-inox.png"));//2B
      }
      
      //BASE (3-5)
      produtosPassoAtual.add(new Produto("004259-5"  ,"Base Baixa"               ,"Base Baixa BVO 500/900 c/ Esticador e Prot de Correia",0    ,1   ,"UN",null,"base-baixa.png"));//3
      // Two cavalete bases: index 4 goes with the 500 L and 900 L pumps, index 5 with the 1350 L
      // pump, as chosen in the base branch of Avançar.
      produtosPassoAtual.add(new Produto("002329-9"  ,"Base Cavalete c/ cardan p/ BVO","Cavalete c/ Cardan p/ BVO 500/900/1300Lts"                     ,0    ,1   ,"UN",null,"base-cavalete-cardan.png"));//4
      produtosPassoAtual.add(new Produto("129238-2"  ,"Base Cavalete c/ cardan p/ BVO","Cavalete c/ Cardan p/ BVO 1350Lts"                     ,0    ,1   ,"UN",null,"base-cavalete-cardan.png"));//5
      
      /*COMPOSICAO DA BOMBA DE VACUO 500LT*/
      List<Produto> listaComposicaoBomba500 = new ArrayList<>();
      // Each pump size has four catalogue entries that differ only in the code prefix, one per
      // base and reservoir pairing: low or cavalete base, polietileno or inox reservoir. Avançar
      // picks one of the four from the base and reservoir choices.
      listaComposicaoBomba500.add(new Produto("128955-1"  ,"Tubo de Ligação 40-50MM","Tubo de Ligação 40-50MM",0    ,1   ,"UN",null,""));
      listaComposicaoBomba500.add(new Produto("000154-6"  ,"Óleo Plus Ordemax p/ Bomba de Vácuo","Óleo Plus Ordemax p/ Bomba de Vácuo",0    ,1   ,"LT",null,""));
      //BAIXA + POLIETILENO
      produtosPassoAtual.add(new Produto("ESP1_000329-8"  ,"Bomba de Vácuo 500 Lts"               ,"Bomba de vácuo 500Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba500,"bvo500.png"));//6
      //BAIXA + INOX
      produtosPassoAtual.add(new Produto("ESP2_000329-8"  ,"Bomba de Vácuo 500 Lts"               ,"Bomba de vácuo 500Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba500,"bvo500.png"));//7
      //CAVALETE + POLIETILENO
      produtosPassoAtual.add(new Produto("ESP3_000329-8"  ,"Bomba de Vácuo 500 Lts"               ,"Bomba de vácuo 500Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba500,"bvo500.png"));//8
      //CAVALETE + INOX
      produtosPassoAtual.add(new Produto("ESP4_000329-8"  ,"Bomba de Vácuo 500 Lts"               ,"Bomba de vácuo 500Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba500,"bvo500.png"));//9
      
      /*COMPOSICAO DA BOMBA DE VACUO 900LT*/
      List<Produto> listaComposicaoBomba900 = new ArrayList<>();
      // A single parts-list object is shared by all four variants of a pump size; the same holds
      // for the 1350 L and 1500 L lists. A quantity change made through one variant's composition
      // is therefore visible through its siblings.
      listaComposicaoBomba900.add(new Produto("000229-1"  ,"Tubo de Ligação 50MM","Tubo de Ligação 50MM",0    ,1   ,"UN",null,""));
      listaComposicaoBomba900.add(new Produto("000154-6"  ,"Óleo Plus Ordemax p/ Bomba de Vácuo","Óleo Plus Ordemax p/ Bomba de Vácuo",0    ,1   ,"LT",null,""));
      //BAIXA + POLIETILENO
      produtosPassoAtual.add(new Produto("ESP5_000330-1"  ,"Bomba de Vácuo 900 Lts"               ,"Bomba de vácuo 900Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba900,"bvo900.png"));//10
      //BAIXA + INOX
      produtosPassoAtual.add(new Produto("ESP6_000330-1"  ,"Bomba de Vácuo 900 Lts"               ,"Bomba de vácuo 900Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba900,"bvo900.png"));//11
      //CAVALETE + POLIETILENO
      produtosPassoAtual.add(new Produto("ESP7_000330-1"  ,"Bomba de Vácuo 900 Lts"               ,"Bomba de vácuo 900Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba900,"bvo900.png"));//12
      //CAVALETE + INOX
      produtosPassoAtual.add(new Produto("ESP8_000330-1"  ,"Bomba de Vácuo 900 Lts"               ,"Bomba de vácuo 900Lts c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba900,"bomba-vacuo.png"));//13
      
      /*COMPOSICAO DA BOMBA DE VACUO 1350LT*/
      List<Produto> listaComposicaoBomba1350 = new ArrayList<>();
      listaComposicaoBomba1350.add(new Produto("000229-1"  ,"Tubo de Ligação 50MM","Tubo de Ligação 50MM",0    ,1   ,"UN",null,""));
      listaComposicaoBomba1350.add(new Produto("000154-6"  ,"Óleo Plus Ordemax p/ Bomba de Vácuo","Óleo Plus Ordemax p/ Bomba de Vácuo",0    ,1   ,"LT",null,""));
      //BAIXA + POLIETILENO
      produtosPassoAtual.add(new Produto("ESP9_005195-0"  ,"Bomba de Vácuo 1350 Lts"               ,"Bomba de vácuo 1350Lts BVT04 c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba1350,"bvo1350.png"));//14
      //BAIXA + INOX
      produtosPassoAtual.add(new Produto("ESP10_005195-0"  ,"Bomba de Vácuo 1350 Lts"               ,"Bomba de vácuo 1350Lts BVT04 c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba1350,"bvo1350.png"));//15
      //CAVALETE + POLIETILENO
      produtosPassoAtual.add(new Produto("ESP11_005195-0"  ,"Bomba de Vácuo 1350 Lts"               ,"Bomba de vácuo 1350Lts BVT04 c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba1350,"bvo1350.png"));//16
      //CAVALETE + INOX
      produtosPassoAtual.add(new Produto("ESP12_005195-0"  ,"Bomba de Vácuo 1350 Lts"               ,"Bomba de vácuo 1350Lts BVT04 c/lubrif c/silencioso"               ,0    ,1   ,"UN",listaComposicaoBomba1350,"bvo1350.png"));//17
      
      /*COMPOSICAO DA BOMBA DE VACUO ANEL LIQUIDO 1500LTS*/
      List<Produto> listaComposicaoBomba1500 = new ArrayList<>();
      // Parts list of the liquid-ring pumps. It is built here but attached only at the end of the
      // catalogue, to the entries at index 32 and 33, which are 29 and 30 when isTauraSelected.
      listaComposicaoBomba1500.add(new Produto("130684-7"    ,"Adaptador Sold 60mmX2''"                 ,"Adaptador Sold 60mmX2''"                 ,0,2,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("ESP_003607-2",    "Curva PVC 60mm"                    ,"Curva PVC 60mm"                    ,0,3,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("130966-8"    ,"União Roscável 60mm"             ,"União Roscável 60mm"             ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("ESP_004253-6",    "Tubo PVC Sold 60mm"                ,"Tubo PVC Sold 60mm"                ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("003298-0"    ,"Tubo Aquaterm 22mm"                  ,"Tubo Aquaterm 22mm"                  ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("005038-5"    ,"Conector Aquaterm 22mmX3/4"      ,"Conector Aquaterm 22mmX3/4"      ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("005073-3"    ,"Luva 22mmX1/2 Aquaterm"                  ,"Luva 22mmX1/2 Aquaterm"                  ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("ESP_002512-7",    "Adaptador Registro 1/2 PVC"        ,"Adaptador Registro 1/2 PVC"        ,0,2,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("129500-4"    ,"Abraçadeira 14mm (16-27) Inox"   ,"Abraçadeira 14mm (16-27) Inox"   ,0,2,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("ESP_130371-6",    "Redução BSA Sold Irriga LF 75 X 50mm"          ,"Redução BSA Sold Irriga LF 75 X 50mm"          ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("ESP_130369-4",    "Luva PVC Soldável 75mm"            ,"Luva PVC Soldável 75mm"            ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("ESP_130361-9",    "Curva PVC 75mm"                    ,"Curva PVC 75mm"                    ,0,1,"UN",null,""));
      listaComposicaoBomba1500.add(new Produto("131211-1"    ,"Registro metal Zincado 1/2"             ,"Registro metal Zincado 1/2"             ,0,1,"UN",null,""));
      
      /*MOTORES*/
      produtosPassoAtual.add(new Produto("000288-7"  ,"Motor 2CV Monofásico"         ,"Motor 2CV Mono ME-4197 M 2,0 P4 - 220/380 V.60"        ,0    ,1   ,"UN",null,"motor.png"));//18
      // Motors fill indexes 18–23 in the order 2CV mono, 2CV tri, 3CV mono, 3CV tri, 5CV mono, 5CV
      // tri. Avançar and restaurarConfiguracoes map the radio buttons onto exactly this order.
      produtosPassoAtual.add(new Produto("000333-6"  ,"Motor 2CV Trifásico"          ,"Motor 2CV Trifásico"                                   ,0    ,1   ,"UN",null,"motor.png"));//19
      produtosPassoAtual.add(new Produto("000289-5"  ,"Motor 3CV Monofásico"         ,"Motor 3CV Mono ME-4220 M 3,0 P4 220-254/440-508 V"     ,0    ,1   ,"UN",null,"motor.png"));//20
      produtosPassoAtual.add(new Produto("000334-4"  ,"Motor 3CV Trifásico"          ,"Motor 3CV Trifásico - ME-4222 T3,0 P4-220/380V 60H"    ,0    ,1   ,"UN",null,"motor.png"));//21
      produtosPassoAtual.add(new Produto("004683-3"  ,"Motor 5CV Monofásico"         ,"Motor 5CV Mono 220-254/440-508 60HZ 3572"              ,0    ,1   ,"UN",null,"motor.png"));//22
      produtosPassoAtual.add(new Produto("001293-9"  ,"Motor 5CV Trifásico"          ,"Motor 5CV Trifásico T5,0 P4 220/380V 60HZ"             ,0    ,1   ,"UN",null,"motor.png"));//23
      
      //DEMAIS COMPONENTES (24-30)
      produtosPassoAtual.add(new Produto("000394-8"  ,"Regulador de Vácuo Servo Assistido","Regulador de Vácuo Servo Assistido"                     ,0    ,1   ,"UN",null,"regulador-vacuo-servo-assistido.png"));//24
      // Index 25 is the regulator collar. Its size follows isTauraSelected, or otherwise the code
      // of the product at posTubPVC: 130356-2, 004253-6 or 130357-0.
      if(isTauraSelected){
        produtosPassoAtual.add(new Produto("ESP_001373-0"  ,"Colar Tomada p/ Regulador 50mm x 1''","Colar Tomada NY 50 x 1''",0    ,1   ,"UN",null,"colar-tomada.png"));//25A
      }
      else if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")){
        produtosPassoAtual.add(new Produto("ESP_001373-0"  ,"Colar Tomada p/ Regulador 50mm x 1''","Colar Tomada 50 x 1''",0    ,1   ,"UN",null,"colar-tomada.png"));//25B
      }
      else if(produtosSelecionados.get(posTubPVC).getCodigo().equals("004253-6")){
        produtosPassoAtual.add(new Produto("ESP_128957-8"  ,"Colar Tomada p/ Regulador 60mm x 1''","Colar Tomada 60MM x 1''",0    ,1   ,"UN",null,"colar-tomada.png"));//25C
      }
      else if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")){
        produtosPassoAtual.add(new Produto("ESP_127459-7"  ,"Colar Tomada p/ Regulador 75mm x 1''","Colar Tomada 75MM x 1''",0    ,1   ,"UN",null,"colar-tomada.png"));//25D
      }
      // The vacuum gauge at index 26 is added unconditionally. Its collar at index 27 follows the
      // same selection rule as the regulator collar.
      produtosPassoAtual.add(new Produto("000171-6"  ,"Vacuômetro de glicerina com adaptador","Vacuômetro com glicerina c/ adaptador"            ,0    ,1   ,"UN",null,"vacuometro.png"));//26
      // When isTauraSelected, only the collar is added in this branch, and the three dual-unit
      // items are never created. Everything after them therefore moves three places down, which is
      // why later lookups use 28 instead of 31, and 29 or 30 instead of 32 or 33.
      if(isTauraSelected){
        produtosPassoAtual.add(new Produto("ESP_001374-9"  ,"Colar Tomada p/ Vacuômetro 50mm x 1/2''","Colar Tomada NY 50 x 1/2''",0    ,1   ,"UN",null,"colar-tomada.png"));//27A
      }
      else{
        if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")){
          produtosPassoAtual.add(new Produto("ESP_001374-9"  ,"Colar Tomada p/ Vacuômetro 50mm x 1/2''","Colar Tomada 50 x 1/2''",0    ,1   ,"UN",null,"colar-tomada.png"));//27B
        }
        else if(produtosSelecionados.get(posTubPVC).getCodigo().equals("004253-6")){
          produtosPassoAtual.add(new Produto("ESP_127900-9"  ,"Colar Tomada p/ Vacuômetro 60mm x 1/2''","Colar Tomada 60MM x 1/2''",0    ,1   ,"UN",null,"colar-tomada.png"));//27C
        }
        else if(produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")){
          produtosPassoAtual.add(new Produto("ESP_127460-0"  ,"Colar Tomada p/ Vacuômetro 75mm x 1/2''","Colar Tomada 75MM x 1/2''",0    ,1   ,"UN",null,"colar-tomada.png"));//27D
        }
        //USADOS APENAS NA UNIDADE DE VACUO COMPLETA DUPLA
        produtosPassoAtual.add(new Produto("127406-6"  ,"Curva de Borracha 75MM","Curva de Borracha 75MM"                     ,0    ,1   ,"UN",null,"curva-borracha.png"));//28
        produtosPassoAtual.add(new Produto("128140-2"  ,"União Inox 75MM"      ,"União Inox 75MM"                          ,0    ,2   ,"UN",null,"uniao-inox.png"));//29
        produtosPassoAtual.add(new Produto("130155-1"  ,"Registro PVC 75MM"    ,"Registro PVC 75MM"                       ,0    ,2   ,"UN",null,"registro-pvc.png"));//30
      }
      // Reinforced low base, chosen on Avançar for the 1350 L pump. It ends up at index 31, or at
      // 28 when the isTauraSelected branch skipped the three dual-unit items.
      produtosPassoAtual.add(new Produto("128048-1"  ,"Base Baixa Reforçada"         ,"Base Baixa BVO 500/900 Reforçada"        ,0    ,1   ,"UN",null,"base-baixa.png"));//31 (28 COM TAURA)
      //BOMBA DE ANEL LIQUIDO 1500LTS
      //MONOFASICA
      produtosPassoAtual.add(new Produto("131073-9"    ,"Bomba de Anel Líquido 1500 Lts Mono"          ,"Bomba de anel líquido 1500Lts monofásica 220/440V"          ,0,1,"UN",listaComposicaoBomba1500,"bombaanel.png"));//32
      //TRIFASICA
      produtosPassoAtual.add(new Produto("131074-7"    ,"Bomba de Anel Líquido 1500 Lts Tri"          ,"Bomba de anel líquido 1500Lts trifásica 380V"          ,0,1,"UN",listaComposicaoBomba1500,"bombaanel.png"));//33
    }
    catch(Exception e){
      // This method normally runs inside the worker's background thread. For that reason the
      // message, the null assignment and the dialog disposal are posted to the event dispatch
      // thread instead of being done here.
      e.printStackTrace();
        SwingUtilities.invokeLater(new Runnable(){
          @Override
          public void run(){
            JOptionPane.showMessageDialog(null,"Problema ao formar a lista dos produtos deste passo; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
            // A null catalogue is the signal montarTelaPasso7 uses to return to step 6 instead of
            // building this screen.
            produtosPassoAtual=null;
            dialogCarregando.dispose();
          }
        });
    }
  }
  
  /**
   * Rebuilds the whole content area of the step from produtosPassoAtual and the inherited
   * selection state. Defaults follow quantConjuntos: up to 10 sets the 900 L pump with a 3CV mono
   * motor, above 10 the 1350 L pump with a 5CV mono motor. It finishes by restoring earlier
   * choices, either from an opened configuration or from this step's entries already present in
   * produtosSelecionados.
   */
  private void montarTelaPasso7(){
    try{
        // Both content panels are emptied first so nothing of the previous step remains; updateUI
        // makes the now-empty panels repaint.
        painelConteudoMestre.removeAll();
        painelConteudoMestre.updateUI();
        painelConteudo.removeAll();
        painelConteudo.updateUI();
        // A null catalogue means loading failed. The user is sent back to step 6 and none of this
        // screen is built.
        if(produtosPassoAtual==null){
          new Passo6Conjunto(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso6Conjunto();//volta para o passo 6
          return;
        }
        
        lbtitulo = new JLabel("Passo 7/8:  UNIDADE DE VÁCUO",SwingConstants.CENTER);
        lbtitulo.setFont( new Font("Arial", Font.BOLD, 20));
        lbtitulo.setBackground(new Color(46,90,117));
        lbtitulo.setOpaque(true);
        lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.gray,Color.black));
        // The title spans the usable width, largura minus a 50-pixel margin, the same width the
        // scroll pane gets below.
        lbtitulo.setPreferredSize(new Dimension(largura-50,45));
        
        lbTituloUnidadeVacuoCompleta=new JLabel("Unidade de Vácuo Completa");
        lbTituloUnidadeVacuoCompleta.setFont(new Font("",Font.BOLD,16));
        lbTituloReservatorioPulmao=new JLabel("Reservatório Pulmão");
        lbTituloReservatorioPulmao.setFont(new Font("",Font.BOLD,14));
        lbTituloReservatorio=new JLabel("Reservatório");
        lbTituloReservatorio.setFont(new Font("",Font.BOLD,14));
        lbTituloBase=new JLabel("Base");
        lbTituloBase.setFont(new Font("",Font.BOLD,14));
        lbTituloBombaVacuo=new JLabel("Bomba de Vácuo");
        lbTituloBombaVacuo.setFont(new Font("",Font.BOLD,14));
        lbTituloMotor=new JLabel("Motor");
        lbTituloMotor.setFont(new Font("",Font.BOLD,14));
        lbTituloDemaisComponentes=new JLabel("Demais Componentes");
        lbTituloDemaisComponentes.setFont(new Font("",Font.BOLD,14));
        
        rbUnidadeVacuoCompletaSimPadrao = new JRadioButton("Sim - Padrão");
        rbUnidadeVacuoCompletaSimPadrao.setFont(new Font("",Font.PLAIN,16));
        // The standard unit is preselected, so the screen opens with every option group enabled.
        rbUnidadeVacuoCompletaSimPadrao.setSelected(true);
        rbUnidadeVacuoCompletaSimPadrao.addActionListener(this);
        rbUnidadeVacuoCompletaSimDupla = new JRadioButton("Sim - Dupla");
        rbUnidadeVacuoCompletaSimDupla.setFont(new Font("",Font.PLAIN,16));
        rbUnidadeVacuoCompletaSimDupla.addActionListener(this);
        rbUnidadeVacuoCompletaNao = new JRadioButton("Não");
        rbUnidadeVacuoCompletaNao.setFont(new Font("",Font.PLAIN,16));
        rbUnidadeVacuoCompletaNao.setSelected(false);
        rbUnidadeVacuoCompletaNao.addActionListener(this);
        grouprbUnidadeVacuoCompletaSimPadraoNao = new ButtonGroup();
        grouprbUnidadeVacuoCompletaSimPadraoNao.add(rbUnidadeVacuoCompletaSimPadrao);
        grouprbUnidadeVacuoCompletaSimPadraoNao.add(rbUnidadeVacuoCompletaSimDupla);
        grouprbUnidadeVacuoCompletaSimPadraoNao.add(rbUnidadeVacuoCompletaNao);
        rbMotorSim = new JRadioButton("Sim");
        rbMotorSim.setFont(new Font("",Font.PLAIN,14));
        rbMotorSim.setSelected(true);
        rbMotorSim.addActionListener(this);
        rbMotorNao = new JRadioButton("Não");
        rbMotorNao.setFont(new Font("",Font.PLAIN,14));
        rbMotorNao.setSelected(false);
        rbMotorNao.addActionListener(this);
        groupRBMotorSimNao = new ButtonGroup();
        groupRBMotorSimNao.add(rbMotorSim);
        groupRBMotorSimNao.add(rbMotorNao);
        rbReservatorioPulmaoSim = new JRadioButton("Sim");
        rbReservatorioPulmaoSim.setFont(new Font("",Font.PLAIN,14));
        rbReservatorioPulmaoSim.addActionListener(this);
        rbReservatorioPulmaoNao = new JRadioButton("Não");
        rbReservatorioPulmaoNao.setFont(new Font("",Font.PLAIN,14));
        rbReservatorioPulmaoNao.addActionListener(this);
        rbReservatorioPulmaoNao.setSelected(true);
        // This one list of the strings "1" to "20" feeds every spinner model in this method. A
        // spinner cannot be set to a value outside the list, so restored quantities are first
        // converted to these strings.
        List<String> quantReservatoriosPulmao = new ArrayList<>();
        for(int i=1;i<=20;i++){
          quantReservatoriosPulmao.add(i+"");
        }
        SpinnerListModel modelReservatorioPulmao = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantReservatorioPulmao = new JSpinner(modelReservatorioPulmao);
        spQuantReservatorioPulmao.setPreferredSize(new Dimension(50,7));
        spQuantReservatorioPulmao.setValue("1");
        rbReservatorioPulmaoUmaEntrada = new JRadioButton("Uma Entrada de Vácuo");
        rbReservatorioPulmaoUmaEntrada.setFont(new Font("",Font.PLAIN,14));
        rbReservatorioPulmaoUmaEntrada.setSelected(true);
        // The entry-count options start disabled; the Sim handler enables them once a buffer
        // reservoir is wanted.
        rbReservatorioPulmaoUmaEntrada.setEnabled(false);
        rbReservatorioPulmaoDuasEntradas = new JRadioButton("Duas Entradas de Vácuo");
        rbReservatorioPulmaoDuasEntradas.setFont(new Font("",Font.PLAIN,14));
        rbReservatorioPulmaoDuasEntradas.setEnabled(false);
        rbReservatorioPolietileno = new JRadioButton("Polietileno 45Lts (1 UN)");
        rbReservatorioPolietileno.setFont(new Font("",Font.PLAIN,14));
        rbReservatorioPolietileno.addActionListener(this);
        rbReservatorioInox = new JRadioButton("Inox 70Lts (1 UN)");
        rbReservatorioInox.setFont(new Font("",Font.PLAIN,14));
        // Inox is preselected because it is the reservoir the handlers leave available in every
        // case. Polietileno is disabled for the 1350 L pump, both 1500 L pumps and the cavalete
        // base.
        rbReservatorioInox.setSelected(true);
        rbReservatorioInox.addActionListener(this);
        rbBaseBaixa = new JRadioButton("Baixa (1 UN)");
        rbBaseBaixa.setFont(new Font("",Font.PLAIN,14));
        rbBaseBaixa.setSelected(true);
        rbBaseBaixa.addActionListener(this);
        rbBaseCavalete = new JRadioButton("Cavalete c/ Cardan p/ BVO (1 UN)");
        rbBaseCavalete.setFont(new Font("",Font.PLAIN,14));
        rbBaseCavalete.setSelected(false);
        rbBaseCavalete.addActionListener(this);
        rbBombaVacuo500lts = new JRadioButton("Bomba de Vácuo 500Lts (1 UN)");
        rbBombaVacuo500lts.setFont(new Font("",Font.PLAIN,14));
        rbBombaVacuo500lts.setSelected(false);
        rbBombaVacuo500lts.addActionListener(this);
        rbBombaVacuo900lts = new JRadioButton("Bomba de Vácuo 900Lts (1 UN)");
        rbBombaVacuo900lts.setFont(new Font("",Font.PLAIN,14));
        // Example: quantConjuntos 8 preselects the 900 L pump and the 3CV mono motor; 12
        // preselects the 1350 L pump and the 5CV mono motor. The two conditions are complementary,
        // so each group starts with exactly one selection.
        if(quantConjuntos<=10) rbBombaVacuo900lts.setSelected(true);//PADRAO PARA ATE 10 CONJUNTOS
        rbBombaVacuo900lts.addActionListener(this);
        rbBombaVacuo1300lts = new JRadioButton("Bomba de Vácuo 1350Lts (1 UN)");
        rbBombaVacuo1300lts.setFont(new Font("",Font.PLAIN,14));
        if(quantConjuntos>10) rbBombaVacuo1300lts.setSelected(true);//PADRAO PARA MAIS DE 10 CONJUNTOS
        rbBombaVacuo1300lts.addActionListener(this);
        rbBombaVacuo1500ltsMono = new JRadioButton("Bomba de Anel Líq 1500Lts Mono (1 UN)");
        rbBombaVacuo1500ltsMono.setFont(new Font("",Font.PLAIN,14));
        rbBombaVacuo1500ltsMono.setSelected(false);
        rbBombaVacuo1500ltsMono.addActionListener(this);
        rbBombaVacuo1500ltsTri = new JRadioButton("Bomba de Anel Líq 1500Lts Tri (1 UN)");
        rbBombaVacuo1500ltsTri.setFont(new Font("",Font.PLAIN,14));
        rbBombaVacuo1500ltsTri.setSelected(false);
        rbBombaVacuo1500ltsTri.addActionListener(this);
        rbMotor2CVMonofasico = new JRadioButton("Motor 2CV Monofásico 220V/440V (1 UN)");
        rbMotor2CVMonofasico.setFont(new Font("",Font.PLAIN,14));
        rbMotor2CVMonofasico.setSelected(false);
        rbMotor2CVMonofasico.addActionListener(this);
        rbMotor2CVTrifasico = new JRadioButton("Motor 2CV Trifásico 220V/380V (1 UN)");
        rbMotor2CVTrifasico.setFont(new Font("",Font.PLAIN,14));
        rbMotor2CVTrifasico.setSelected(false);
        rbMotor2CVTrifasico.addActionListener(this);
        rbMotor3CVMonofasico = new JRadioButton("Motor 3CV Monofásico 220V/440V (1 UN)");
        rbMotor3CVMonofasico.setFont(new Font("",Font.PLAIN,14));
        if(quantConjuntos<=10) rbMotor3CVMonofasico.setSelected(true);//PADRAO PARA ATE 10 CONJUNTOS
        rbMotor3CVMonofasico.addActionListener(this);
        rbMotor3CVTrifasico = new JRadioButton("Motor 3CV Trifásico 220V/380V (1 UN)");
        rbMotor3CVTrifasico.setFont(new Font("",Font.PLAIN,14));
        rbMotor3CVTrifasico.setSelected(false);
        rbMotor3CVTrifasico.addActionListener(this);
        rbMotor5CVMonofasico = new JRadioButton("Motor 5CV Monofásico 220V/440V (1 UN)");
        rbMotor5CVMonofasico.setFont(new Font("",Font.PLAIN,14));
        if(quantConjuntos>10) rbMotor5CVMonofasico.setSelected(true);//PADRAO PARA MAIS DE 10 CONJUNTOS
        rbMotor5CVMonofasico.addActionListener(this);
        rbMotor5CVTrifasico = new JRadioButton("Motor 5CV Trifásico 220V/380V (1 UN)");
        rbMotor5CVTrifasico.setFont(new Font("",Font.PLAIN,14));
        rbMotor5CVTrifasico.setSelected(false);
        rbMotor5CVTrifasico.addActionListener(this);
        //DEMAIS COMPONENTES
        lbReguladorVacuo = new JLabel("Regulador de Vácuo Servo Assistido");
        lbReguladorVacuo.setFont(new Font("",Font.PLAIN,14));
        SpinnerListModel modelReguladorVacuo = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantReguladorVacuo = new JSpinner(modelReguladorVacuo);
        spQuantReguladorVacuo.setPreferredSize(new Dimension(50,7));
        spQuantReguladorVacuo.setValue("1");//2 NA UNIDADE DE VACUO DUPLA
        
        // The real label is built only when the catalogue entry has a positive requested quantity.
        // Otherwise an empty label is still created, so handlers that enable or relabel
        // lbColarTomadaRegulador always have an object to work on.
        if(produtosPassoAtual.get(25).getQuantSolicitada()>0){//SOMENTE SE HOUVER COLAR TOMADA PARA O REGULADOR
          lbColarTomadaRegulador = new JLabel(produtosPassoAtual.get(25).getDescricao());
          lbColarTomadaRegulador.setFont(new Font("",Font.PLAIN,14));
        }
        else{
          lbColarTomadaRegulador = new JLabel();
        }
        SpinnerListModel modelColarTomadaRegulador = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantColarTomadaRegulador = new JSpinner(modelColarTomadaRegulador);
        spQuantColarTomadaRegulador.setPreferredSize(new Dimension(50,7));
        spQuantColarTomadaRegulador.setValue("1");//2 NA UNIDADE DE VACUO DUPLA
        
        lbVacuometro = new JLabel("Vacuômetro de glicerina com adaptador");
        lbVacuometro.setFont(new Font("",Font.PLAIN,14));
        SpinnerListModel modelVacuometro = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantVacuometro = new JSpinner(modelVacuometro);
        spQuantVacuometro.setPreferredSize(new Dimension(50,7));
        spQuantVacuometro.setValue("1");//2 NA UNIDADE DE VACUO DUPLA
        
        if(produtosPassoAtual.get(27).getQuantSolicitada()>0){
          lbColarTomadaVacuometro = new JLabel(produtosPassoAtual.get(27).getDescricao());
          lbColarTomadaVacuometro.setFont(new Font("",Font.PLAIN,14));
        }
        else{
          lbColarTomadaVacuometro = new JLabel();
        }
        SpinnerListModel modelColarTomadaVacuometro = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantColarTomadaVacuometro = new JSpinner(modelColarTomadaVacuometro);
        spQuantColarTomadaVacuometro.setPreferredSize(new Dimension(50,7));
        spQuantColarTomadaVacuometro.setValue("1");//2 NA UNIDADE DE VACUO DUPLA
        
        lbCurvaBorracha = new JLabel("Curva de Borracha 75MM");
        lbCurvaBorracha.setFont(new Font("",Font.PLAIN,14));
        SpinnerListModel modelCurvaBorracha = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantCurvaBorracha = new JSpinner(modelCurvaBorracha);
        spQuantCurvaBorracha.setPreferredSize(new Dimension(50,7));
        // The dual-only rows are created with defaults 1, 2 and 2 but are not added to the panel
        // here; the dual handler and restaurarConfiguracoes add them.
        spQuantCurvaBorracha.setValue("1");//SO SERAO UTILIZADOS EM UNIDADE DE VACUO DUPLA
        
        lbUniaoInox = new JLabel("Uniao Inox 75MM");
        lbUniaoInox.setFont(new Font("",Font.PLAIN,14));
        SpinnerListModel modelUniaoInox = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantUniaoInox = new JSpinner(modelUniaoInox);
        spQuantUniaoInox.setPreferredSize(new Dimension(50,7));
        spQuantUniaoInox.setValue("2");//SO SERAO UTILIZADOS EM UNIDADE DE VACUO DUPLA
        
        lbRegistroPVC = new JLabel("Registro PVC 75MM");
        lbRegistroPVC.setFont(new Font("",Font.PLAIN,14));
        SpinnerListModel modelRegistroPVC = new SpinnerListModel(quantReservatoriosPulmao);
        spQuantRegistroPVC = new JSpinner(modelRegistroPVC);
        spQuantRegistroPVC.setPreferredSize(new Dimension(50,7));
        spQuantRegistroPVC.setValue("2");//SO SERAO UTILIZADOS EM UNIDADE DE VACUO DUPLA
        
        // Groups are formed after every button exists. Each group allows one selected member, so
        // the preselections made above become the initial state: Não, one entry, Inox, Baixa, and
        // the default pump and motor.
        groupRBReservatorioPulmaoSimNao = new ButtonGroup();//AGRUPA, PARA QUANDO UM FICA SELECIONADO O OUTRO NAO
        groupRBReservatorioPulmaoSimNao.add(rbReservatorioPulmaoSim);
        groupRBReservatorioPulmaoSimNao.add(rbReservatorioPulmaoNao);
        groupRBReservatorioPulmaoEntradas = new ButtonGroup();
        groupRBReservatorioPulmaoEntradas.add(rbReservatorioPulmaoUmaEntrada);
        groupRBReservatorioPulmaoEntradas.add(rbReservatorioPulmaoDuasEntradas);
        groupRBReservatorio = new ButtonGroup();
        groupRBReservatorio.add(rbReservatorioPolietileno);
        groupRBReservatorio.add(rbReservatorioInox);
        groupRBBase = new ButtonGroup();
        groupRBBase.add(rbBaseBaixa);
        groupRBBase.add(rbBaseCavalete);
        groupRBBombaVacuo = new ButtonGroup();
        groupRBBombaVacuo.add(rbBombaVacuo500lts);
        groupRBBombaVacuo.add(rbBombaVacuo900lts);
        groupRBBombaVacuo.add(rbBombaVacuo1300lts);
        groupRBBombaVacuo.add(rbBombaVacuo1500ltsMono);
        groupRBBombaVacuo.add(rbBombaVacuo1500ltsTri);
        groupRBMotor = new ButtonGroup();
        groupRBMotor.add(rbMotor2CVMonofasico);
        groupRBMotor.add(rbMotor2CVTrifasico);
        groupRBMotor.add(rbMotor3CVMonofasico);
        groupRBMotor.add(rbMotor3CVTrifasico);
        groupRBMotor.add(rbMotor5CVMonofasico);
        groupRBMotor.add(rbMotor5CVTrifasico);
        //UNIDADE DE VACUO
        pnUnidadeVacuoCompleta= new JPanel(new MigLayout());
        pnUnidadeVacuoCompleta.add(lbTituloUnidadeVacuoCompleta,"wrap");
        pnUnidadeVacuoCompleta.add(rbUnidadeVacuoCompletaSimPadrao,"gaptop 15,wrap");
        //DUPLA APENAS SEM TAURA E COM O PRODUTO 130357-0 NA POSICAO 12
        if(!isTauraSelected && produtosSelecionados.get(12)!=null && produtosSelecionados.get(12).getCodigo().equals("130357-0")){
          pnUnidadeVacuoCompleta.add(rbUnidadeVacuoCompletaSimDupla,"gaptop 15,wrap");
        }
        pnUnidadeVacuoCompleta.add(rbUnidadeVacuoCompletaNao,"gaptop 15,wrap");
        pnUnidadeVacuoCompleta.setPreferredSize(new Dimension(220,200));
        //RESERVATORIO
        pnReservatorio= new JPanel(new MigLayout());
        lbImagemReservatorio = new JLabel();
        // Each picture label starts with the icon of the preselected option. The handlers later
        // swap icons, and add or remove these labels, to show or hide the pictures.
        lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));
        pnReservatorio.add(lbTituloReservatorio,"wrap");
        pnReservatorio.add(rbReservatorioInox,"wrap");
        pnReservatorio.add(rbReservatorioPolietileno,"wrap");
        pnReservatorio.add(lbImagemReservatorio,"gaptop 30,wrap");
        pnReservatorio.setPreferredSize(new Dimension(220,400));
        //RESERVATORIO PULMAO
        pnReservatorioPulmao= new JPanel(new MigLayout());
        // The buffer-reservoir picture is created but not added, because Não is preselected; the
        // Sim handler adds it.
        lbImagemReservatorioPulmao = new JLabel();
        lbImagemReservatorioPulmao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-pulmao.png")));
        pnReservatorioPulmao.add(lbTituloReservatorioPulmao,"span 2,wrap");
        pnReservatorioPulmao.add(rbReservatorioPulmaoSim);
        pnReservatorioPulmao.add(spQuantReservatorioPulmao,"wrap");
        pnReservatorioPulmao.add(rbReservatorioPulmaoUmaEntrada,"gapleft 20,span 2,wrap");
        pnReservatorioPulmao.add(rbReservatorioPulmaoDuasEntradas,"gapleft 20,span 2,wrap");
        pnReservatorioPulmao.add(rbReservatorioPulmaoNao,"span 2,wrap");
        pnReservatorioPulmao.setPreferredSize(new Dimension(220,400));
        //BASE
        pnBase= new JPanel(new MigLayout());
        lbImagemBase = new JLabel();
        lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-baixa.png")));
        pnBase.add(lbTituloBase,"wrap");
        pnBase.add(rbBaseBaixa,"wrap");
        pnBase.add(rbBaseCavalete,"wrap");
        pnBase.add(lbImagemBase,"gaptop 30,wrap");
        pnBase.setPreferredSize(new Dimension(220,400));
        //BOMBA DE VACUO
        pnBombaVacuo= new JPanel(new MigLayout());
        lbImagemBombaVacuo = new JLabel();
        lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo900.png")));
        pnBombaVacuo.add(lbTituloBombaVacuo,"wrap");
        pnBombaVacuo.add(rbBombaVacuo500lts,"wrap");
        pnBombaVacuo.add(rbBombaVacuo900lts,"wrap");
        pnBombaVacuo.add(rbBombaVacuo1300lts,"wrap");
        pnBombaVacuo.add(rbBombaVacuo1500ltsMono,"wrap");
        pnBombaVacuo.add(rbBombaVacuo1500ltsTri,"wrap");
        pnBombaVacuo.add(lbImagemBombaVacuo,"gaptop 30,wrap");
        pnBombaVacuo.setPreferredSize(new Dimension(240,400));
        //DEMAIS COMPONENTES
        pnDemaisComponentes= new JPanel(new MigLayout());
        lbImagemReguladorVacuo = new JLabel();
        lbImagemReguladorVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/regulador-vacuo-servo-assistido.png")));
        lbImagemColarTomadaRegulador = new JLabel();
        lbImagemColarTomadaRegulador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/colar-tomada.png")));
        lbImagemVacuometro = new JLabel();
        lbImagemVacuometro.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/vacuometro.png")));
        lbImagemColarTomadaVacuometro = new JLabel();
        lbImagemColarTomadaVacuometro.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/colar-tomada.png")));
        lbImagemCurvaBorracha = new JLabel();//SO USADO EM UNIDADE DE VACUO DUPLA
        lbImagemCurvaBorracha.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/curva-borracha.png")));
        lbImagemUniaoInox = new JLabel();//SO USADO EM UNIDADE DE VACUO DUPLA
        lbImagemUniaoInox.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/uniao-inox.png")));
        lbImagemRegistroPVC = new JLabel();//SO USADO EM UNIDADE DE VACUO DUPLA
        lbImagemRegistroPVC.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/registro-pvc.png")));
        pnDemaisComponentes.add(lbTituloDemaisComponentes,"span 2,wrap");
        pnDemaisComponentes.add(lbReguladorVacuo);
        pnDemaisComponentes.add(spQuantReguladorVacuo,"wrap");
        // Collar rows and their pictures are added only for catalogue entries with a positive
        // quantity. The same test is repeated at each place, so every collar label stays paired
        // with its picture.
        if(produtosPassoAtual.get(25).getQuantSolicitada()>0){
          pnDemaisComponentes.add(lbColarTomadaRegulador);
          pnDemaisComponentes.add(spQuantColarTomadaRegulador,"wrap");
        }
        pnDemaisComponentes.add(lbVacuometro);
        pnDemaisComponentes.add(spQuantVacuometro,"wrap");
        if(produtosPassoAtual.get(27).getQuantSolicitada()>0){
          pnDemaisComponentes.add(lbColarTomadaVacuometro);
          pnDemaisComponentes.add(spQuantColarTomadaVacuometro,"wrap");
        }
        pnDemaisComponentes.add(lbImagemReguladorVacuo,"gaptop 30,wrap");
        if(produtosPassoAtual.get(25).getQuantSolicitada()>0){
          pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"gaptop 10,wrap");
        }
        pnDemaisComponentes.add(lbImagemVacuometro,"gaptop 10,wrap");
        if(produtosPassoAtual.get(27).getQuantSolicitada()>0){
          pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"gaptop 10,wrap");
        }
        pnDemaisComponentes.setPreferredSize(new Dimension(380,750));
        //MOTOR
        pnMotor= new JPanel(new MigLayout());
        lbImagemMotor = new JLabel();
        lbImagemMotor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/motor.png")));
        pnMotor.add(lbTituloMotor,"wrap");
        pnMotor.add(rbMotorSim,"wrap");
        pnMotor.add(rbMotor2CVMonofasico,"gapleft 20,wrap");
        pnMotor.add(rbMotor2CVTrifasico,"gapleft 20,wrap");
        pnMotor.add(rbMotor3CVMonofasico,"gapleft 20,wrap");
        pnMotor.add(rbMotor3CVTrifasico,"gapleft 20,wrap");
        pnMotor.add(rbMotor5CVMonofasico,"gapleft 20,wrap");
        pnMotor.add(rbMotor5CVTrifasico,"gapleft 20,wrap");
        pnMotor.add(rbMotorNao,"wrap");
        pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
        pnMotor.setPreferredSize(new Dimension(220,450));
        
        // Applies the same rule as the Sim handler: with a buffer reservoir in use, the regulator
        // collar is disabled and its picture removed.
        if(!isTauraSelected && produtosSelecionados.get(12).getCodigo().equals("130357-0") && rbReservatorioPulmaoSim.isSelected()){
          lbColarTomadaRegulador.setEnabled(false);
          spQuantColarTomadaRegulador.setEnabled(false);
          pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
          pnDemaisComponentes.updateUI();
        }
        
        btVoltar=new JButton("  Voltar    ",new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
        btVoltar.setFont(new Font("",Font.BOLD,18));
        btVoltar.addActionListener(this);
        btAvancar=new JButton("  Avançar  ",new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
        btAvancar.setFont(new Font("",Font.BOLD,18));
        btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);//texto a esquerda, ficando a imagem no lado direito
        btAvancar.addActionListener(this);
        btProdutosJaAdicionados=new JButton("  Produtos Adicionados  ",new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
        btProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,16));
        btProdutosJaAdicionados.addActionListener(this);
        
        //PAINEL COM TODOS OS GRUPOS DE OPCOES
        painelPaineis = new JPanel(new MigLayout());
        painelPaineis.add(pnUnidadeVacuoCompleta,"aligny top,gapright 20");
        painelPaineis.add(pnReservatorio,"aligny top,gapright 20");
        //RESERVATORIO PULMAO APENAS SEM TAURA E COM O PRODUTO 130357-0 OU 004253-6 NA POSICAO 12
        if(!isTauraSelected && produtosSelecionados.get(12)!=null && 
            (produtosSelecionados.get(12).getCodigo().equals("130357-0") || produtosSelecionados.get(12).getCodigo().equals("004253-6"))){
          // Without isTauraSelected, and with code 130357-0 or 004253-6 at index 12, the
          // buffer-reservoir panel is shown. Otherwise the panel is left out and Não is forced, so
          // Avançar writes null into that slot.
          painelPaineis.add(pnReservatorioPulmao,"aligny top,gapright 20");
        }
        else{//SETANDO SELECIONADO CASO NAO PREENCHE AS DEPENDENCIAS 
          rbReservatorioPulmaoNao.setSelected(true);
        }
        painelPaineis.add(pnBase,"aligny top,gapright 20");
        painelPaineis.add(pnBombaVacuo,"aligny top,gapright 20");
        painelPaineis.add(pnDemaisComponentes,"aligny top,gapright 20");
        painelPaineis.add(pnMotor,"aligny top,gapright 20");
        
        scrollConteudo = new JScrollPane(painelPaineis);
        scrollConteudo.setPreferredSize(new Dimension(largura-50,altura-300));
        scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
        scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);
        
        painelPaineis.setOpaque(false);
        // Makes the option panels and their direct children transparent so the content background
        // shows through. Only two levels are walked. The cast to JComponent holds because every
        // child added above is a Swing component.
        Component[] c = painelPaineis.getComponents();
        for(int j=0;j<c.length;j++){
          ((JComponent)c[j]).setOpaque(false);
          Component[] c2 = ((JComponent)c[j]).getComponents();
          for(int j2=0;j2<c2.length;j2++){
            ((JComponent)c2[j2]).setOpaque(false);
          }
        }
        
        painelConteudo.add(lbtitulo,"align center,gapbottom 10,wrap");
        painelConteudo.add(scrollConteudo,"align center,wrap");
        // User types 0 and 1 also get the "Produtos Adicionados" button. The content span grows
        // from 2 to 3 columns so it still covers all the buttons.
        if(registro.getTipoUsuario()!=0 && registro.getTipoUsuario()!=1){//COLOCA APENAS OS BOTOES VOLTAR E AVANCAR
          painelConteudoMestre.add(painelConteudo,"span 2,align center,wrap");
          painelConteudoMestre.add(btVoltar,"align left,gapright 200");
          painelConteudoMestre.add(btAvancar,"align right");
        }
        else{//COLOCA OS 3 BOTOES
          painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
          // The gap after Voltar scales with the window. Example: largura 1366 gives (int)(1366 ×
          // 0.275) = 375 pixels.
          painelConteudoMestre.add(btVoltar,"align left,gapright "+(int)(largura*0.275));
          painelConteudoMestre.add(btProdutosJaAdicionados,"align center");
          painelConteudoMestre.add(btAvancar,"align right");
        }
      
      // Marks this step in the navigation bar. The step-6 and final buttons are disabled and
      // darkened with translucent black (alpha 100 of 255); the vacuum-unit button is enabled and
      // reset to its default background through null.
      bt_conjuntos.setEnabled(false);
      bt_conjuntos.setBackground(new Color(0, 0, 0, 100));
      bt_unvacuo.setEnabled(true);
      bt_unvacuo.setBackground(null);
      bt_fim.setEnabled(false);
      bt_fim.setBackground(new Color(0, 0, 0, 100));
      painelConteudo.updateUI();
      painelConteudoMestre.updateUI();
      
        // Motor enablement mirrors the preselected pump. 2CV is never offered at start, and either
        // the 3CV or the 5CV pair is enabled, using the same threshold of 10 conjuntos as the
        // preselection.
        rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
        if(quantConjuntos<=10){
          rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
          rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
        }
        else{
          rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
          rbMotor5CVMonofasico.setEnabled(true); rbMotor5CVTrifasico.setEnabled(true);
        }
        
      if(abriuConfiguracaoAnterior){//CASO ABRIU O ARQUIVO DE CONFIGURACAO, VAI PREENCHENDO OS COMPONENTES AUTOMATICAMENTE COMO JA CONFIGURADO ANTERIORMENTE
        restaurarConfiguracoes();
      }
      else{//CASO OS ITENS DESTE PASSO JA ESTEJAM NA LISTA, PREENCHE OS COMPONENTES DA MESMA FORMA
        // An equal size means produtosSelecionados already holds the blocks of steps 1 to 7, so
        // this step's earlier choices are restored. restaurarConfiguracoes then removes the block,
        // so that Avançar can append it again.
        if(produtosSelecionados.size()==quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6+quantItensPasso7){
          restaurarConfiguracoes();
        }
      }
    }
    catch(Exception e){
      e.printStackTrace();
      // This method runs from done() on the event dispatch thread, so the error dialog is shown
      // directly.
      JOptionPane.showMessageDialog(null,"Erro ao montar a tela deste passo; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
    }
  }
  private void formarTelaProdutosJaAdicionados(){//EXIBE OS PRODUTOS JÁ ADICIONADOS COM SUAS QUANTIDADES
      try{
        JTable tbProdutosJaAdicionados = null;
        JScrollPane scrollProdutosJaAdicionados = null;
        // Null entries are counted first so the table gets exactly one row per product. Example:
        // 40 entries of which 10 are null give 30 rows.
        int quantNullAux=0;
        for(Produto produto : produtosSelecionados){
          if(produto==null){
            quantNullAux++;
          }
        }
        int quantNull=quantNullAux;
        String[] colunas = new String[]{"Produto","Quant"};
        String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
        int i=0;
        for(Produto produto : produtosSelecionados){
          if(produto!=null){
            dados[i][0]=produto.getDescricao();
            // The quantity cell is nfNormal's format of the requested quantity, followed by two
            // spaces and the product's unit of measure, such as "UN" or "LT".
            dados[i][1]=nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
            i++;
          }
        }

        // The anonymous model refuses every edit, so the listing is read-only.
        TableModel modelo = new DefaultTableModel(dados, colunas) {
          @Override
          public boolean isCellEditable(int row, int column) {
            return false;
          }
        };
        tbProdutosJaAdicionados = new JTable(modelo);
        tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
        tbProdutosJaAdicionados.setRowHeight(25);
        tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));
        // One centred renderer is shared by the cells and headers of both columns. With autoresize
        // off, each column is first set to 120 pixels; the product column is then widened to 380
        // so descriptions fit.
        final DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
        cellRender.setHorizontalAlignment(SwingConstants.CENTER);
        for (int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++) {
          tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
          tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
          tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
        }
        tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);

        scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
        scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        btFecharProdutosJaAdicionados=new JButton("  Fechar    ",new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
        btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15));
        // Closing through the button re-enables the three navigation buttons that were disabled
        // before this window opened.
        btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent arg0) {
            btVoltar.setEnabled(true);
            btProdutosJaAdicionados.setEnabled(true);
            btAvancar.setEnabled(true);
            frameProdutosJaAdicionados.dispose();
          }
        });
        frameProdutosJaAdicionados = new JFrame();
        frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));
        frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
        frameProdutosJaAdicionados.setLayout(new MigLayout());
        frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
        frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");
        frameProdutosJaAdicionados.setSize(550, 500);
        frameProdutosJaAdicionados.setLocation((int)(largura*0.2), 100);
        // The window-frame close path must re-enable the buttons as well, because DISPOSE_ON_CLOSE
        // alone would only dispose the window and leave them disabled.
        frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {//EVENTO PARA FECHAR A TELA COM O "X" DA JANELA
          @Override
          public void windowClosing(WindowEvent ev) {
            btVoltar.setEnabled(true);
            btProdutosJaAdicionados.setEnabled(true);
            btAvancar.setEnabled(true);
          }
        });
        frameProdutosJaAdicionados.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frameProdutosJaAdicionados.setResizable(false);
        frameProdutosJaAdicionados.setVisible(true);
      }
      catch(Exception e){
        e.printStackTrace();
        JOptionPane.showMessageDialog(null,"Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
      }
  }
  @Override
  public void actionPerformed(ActionEvent e){
    if(e.getSource()==rbUnidadeVacuoCompletaSimPadrao || e.getSource()==rbUnidadeVacuoCompletaSimDupla){
          lbTituloReservatorio.setEnabled(true);
            // Polietileno is allowed only when neither the 1350 L pump, nor a 1500 L pump, nor the
            // cavalete base is chosen. Otherwise inox is forced, matching the individual pump and
            // base handlers.
            if(!rbBombaVacuo1300lts.isSelected() && !rbBombaVacuo1500ltsMono.isSelected() && !rbBombaVacuo1500ltsTri.isSelected() && !rbBaseCavalete.isSelected()){
            rbReservatorioPolietileno.setEnabled(true);//SOMENTE PARA QUEM SELECIONOU A BOMBA DE VACUO QUE ACEITA O POLIETILENO
            }
            else{
            rbReservatorioPolietileno.setEnabled(false);
            rbReservatorioInox.setSelected(true);
            }
          rbReservatorioInox.setEnabled(true);
          lbTituloReservatorioPulmao.setEnabled(true);
          rbReservatorioPulmaoSim.setEnabled(true);
          spQuantReservatorioPulmao.setEnabled(true);
          rbReservatorioPulmaoNao.setEnabled(true);
          lbTituloBase.setEnabled(true);
          rbBaseBaixa.setEnabled(true);
          rbBaseCavalete.setEnabled(true);
          lbTituloBombaVacuo.setEnabled(true);
          rbBombaVacuo500lts.setEnabled(true);
          rbBombaVacuo900lts.setEnabled(true);
          rbBombaVacuo1300lts.setEnabled(true);
          rbBombaVacuo1500ltsMono.setEnabled(true);
          rbBombaVacuo1500ltsTri.setEnabled(true);
          lbTituloMotor.setEnabled(true);
          rbMotorSim.setEnabled(true);
          rbMotorNao.setEnabled(true);
            // Re-applies the pump-to-motor rule after the unit had been disabled. The motor
            // options and picture come back only when a motor is wanted.
            if(rbBombaVacuo500lts.isSelected()){
              rbMotorSim.setEnabled(true);
                if(rbMotorSim.isSelected()){
                    rbMotor2CVMonofasico.setEnabled(true); rbMotor2CVTrifasico.setEnabled(true);
                    rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
                    rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
                pnMotor.add(lbImagemMotor,"wrap");
                }
            }
            else if(rbBombaVacuo900lts.isSelected()){
              rbMotorSim.setEnabled(true);
                if(rbMotorSim.isSelected()){
                  rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
                  rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
                  rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
                pnMotor.add(lbImagemMotor,"wrap");
                }
            }
            else if(rbBombaVacuo1300lts.isSelected()){
              rbMotorSim.setEnabled(true);
                if(rbMotorSim.isSelected()){
                  rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
                  rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
                  rbMotor5CVMonofasico.setEnabled(true); rbMotor5CVTrifasico.setEnabled(true);
                pnMotor.add(lbImagemMotor,"wrap");
                }
            }else if(rbBombaVacuo1500ltsMono.isSelected() || rbBombaVacuo1500ltsTri.isSelected()){
              rbBaseBaixa.setEnabled(false);rbBaseBaixa.setSelected(false);
              rbBaseCavalete.setEnabled(false);rbBaseCavalete.setSelected(false);
              rbMotorNao.setSelected(true);
                rbMotorSim.setEnabled(false);
                rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
                rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
                rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
                pnMotor.remove(lbImagemMotor);
            }
          lbTituloDemaisComponentes.setEnabled(true);
          lbReguladorVacuo.setEnabled(true);
          spQuantReguladorVacuo.setEnabled(true);
          lbColarTomadaRegulador.setEnabled(true);
          spQuantColarTomadaRegulador.setEnabled(true);
          lbVacuometro.setEnabled(true);
          spQuantVacuometro.setEnabled(true);
          lbColarTomadaVacuometro.setEnabled(true);
          spQuantColarTomadaVacuometro.setEnabled(true);
        // Puts back pictures that the Não handler removed. The buffer-reservoir picture returns
        // only when Sim is selected, and the base picture only for pumps that use a base.
        pnReservatorio.add(lbImagemReservatorio,"gaptop 30,wrap");
        pnReservatorio.updateUI();
            if(rbReservatorioPulmaoSim.isSelected()){
              rbReservatorioPulmaoUmaEntrada.setEnabled(true);
              rbReservatorioPulmaoDuasEntradas.setEnabled(true);
            pnReservatorioPulmao.add(lbImagemReservatorioPulmao,"gaptop 30,span 2,wrap");
            }
            if(!rbBombaVacuo1500ltsMono.isSelected() && !rbBombaVacuo1500ltsTri.isSelected()){ //BOMBAS QUE USAM BASE
            pnBase.add(lbImagemBase,"gaptop 30,wrap");
            pnBase.updateUI();
            }
        pnBombaVacuo.add(lbImagemBombaVacuo,"gaptop 30,wrap");
        pnBombaVacuo.updateUI();
        pnDemaisComponentes.add(lbImagemReguladorVacuo,"gaptop 30,span 2,wrap");
          if(produtosPassoAtual.get(25).getQuantSolicitada()>0){
            pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"gaptop 10,span 2,wrap");
          }
        pnDemaisComponentes.add(lbImagemVacuometro,"gaptop 10,span 2,wrap");
          if(produtosPassoAtual.get(27).getQuantSolicitada()>0){
            pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"gaptop 10,span 2,wrap");
          }
        pnDemaisComponentes.updateUI();

        //PRODUTO 130357-0 NA POSICAO 12 COM RESERVATORIO PULMAO SIM
        if(!isTauraSelected && produtosSelecionados.get(12).getCodigo().equals("130357-0") && rbReservatorioPulmaoSim.isSelected()){
          // Runs after the pictures were re-added, so the regulator-collar picture added just
          // above is removed again whenever a buffer reservoir is in use.
          lbColarTomadaRegulador.setEnabled(false);
          spQuantColarTomadaRegulador.setEnabled(false);
          pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
          pnDemaisComponentes.updateUI();
        }

    }
    // Standard unit: drops the dual-only rows and pictures, and resets every label and spinner to
    // single quantities. The 500 L pump, disabled in a dual unit, becomes available again.
    if(e.getSource()==rbUnidadeVacuoCompletaSimPadrao){
      pnDemaisComponentes.remove(lbCurvaBorracha);pnDemaisComponentes.remove(spQuantCurvaBorracha);
      pnDemaisComponentes.remove(lbUniaoInox);pnDemaisComponentes.remove(spQuantUniaoInox);
      pnDemaisComponentes.remove(lbRegistroPVC);pnDemaisComponentes.remove(spQuantRegistroPVC);
      pnDemaisComponentes.remove(lbImagemCurvaBorracha);pnDemaisComponentes.remove(lbImagemUniaoInox);pnDemaisComponentes.remove(lbImagemRegistroPVC);
      pnDemaisComponentes.updateUI();
        
      rbBombaVacuo500lts.setEnabled(true);
      // Resetting the buffer-reservoir spinner to 1 undoes the 2 set by the dual handler.
      rbReservatorioInox.setText("Inox 70Lts (1 UN)");rbReservatorioPolietileno.setText("Polietileno 45Lts (1 UN)");spQuantReservatorioPulmao.setValue("1");
      rbBaseBaixa.setText("Baixa (1 UN)");rbBaseCavalete.setText("Cavalete c/Cardan p/ BVO (1 UN)");
      rbBombaVacuo500lts.setText("Bomba de Vácuo 500Lts (1 UN)");rbBombaVacuo900lts.setText("Bomba de Vácuo 900Lts (1 UN)");rbBombaVacuo1300lts.setText("Bomba de Vácuo 1350Lts (1 UN)");
      rbBombaVacuo1500ltsMono.setText("Bomba de Anel Líq 1500Lts Mono (1 UN)");rbBombaVacuo1500ltsTri.setText("Bomba de Anel Líq 1500Lts Tri (1 UN)");
      spQuantReguladorVacuo.setValue("1");
      if(produtosPassoAtual.get(25).getQuantSolicitada()>0){
        lbColarTomadaRegulador.setText(produtosPassoAtual.get(25).getDescricao());
        spQuantColarTomadaRegulador.setValue("1");
      }
      spQuantVacuometro.setValue("1");
      if(produtosPassoAtual.get(27).getQuantSolicitada()>0){
        lbColarTomadaVacuometro.setText(produtosPassoAtual.get(27).getDescricao());
        spQuantColarTomadaVacuometro.setValue("1");
      }
      rbMotor2CVMonofasico.setText("Motor 2CV Monofásico 220V/440V (1 UN)");
      rbMotor2CVTrifasico.setText("Motor 2CV Trifásico 220V/380V (1 UN)");
      rbMotor3CVMonofasico.setText("Motor 3CV Monofásico 220V/440V (1 UN)");
      rbMotor3CVTrifasico.setText("Motor 3CV Trifásico 220V/380V (1 UN)");
      rbMotor5CVMonofasico.setText("Motor 5CV Monofásico 220V/440V (1 UN)");
      rbMotor5CVTrifasico.setText("Motor 5CV Trifásico 220V/380V (1 UN)");
    }
    // Dual unit: pictures are removed and re-added after the three dual-only rows so that the rows
    // stay above them. Labels and spinners switch to quantities of 2. Avançar reads the regulator,
    // collar and gauge quantities straight from these spinners. Reservoir, base, pump and motor
    // are not taken from spinners; Avançar doubles them with mudarQuantidade instead.
    if(e.getSource()==rbUnidadeVacuoCompletaSimDupla){
      pnDemaisComponentes.remove(lbImagemRegistroPVC);pnDemaisComponentes.remove(lbImagemUniaoInox);pnDemaisComponentes.remove(lbImagemCurvaBorracha);
      pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);pnDemaisComponentes.remove(lbImagemVacuometro);pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);pnDemaisComponentes.remove(lbImagemReguladorVacuo);
      
      pnDemaisComponentes.add(lbCurvaBorracha);pnDemaisComponentes.add(spQuantCurvaBorracha,"wrap");lbCurvaBorracha.setEnabled(true);spQuantCurvaBorracha.setEnabled(true);
      pnDemaisComponentes.add(lbUniaoInox);pnDemaisComponentes.add(spQuantUniaoInox,"wrap");lbUniaoInox.setEnabled(true);spQuantUniaoInox.setEnabled(true);
      pnDemaisComponentes.add(lbRegistroPVC);pnDemaisComponentes.add(spQuantRegistroPVC,"wrap");lbRegistroPVC.setEnabled(true);spQuantRegistroPVC.setEnabled(true);
      pnDemaisComponentes.add(lbImagemReguladorVacuo,"span2,wrap");
        if(rbReservatorioPulmaoNao.isSelected()){//SOMENTE SE NAO TIVER RESERVATORIO PULMAO
        pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"span2,wrap");
        }
      pnDemaisComponentes.add(lbImagemVacuometro,"span2,wrap");
      pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"span2,wrap");
      
      pnDemaisComponentes.add(lbImagemCurvaBorracha,"span2,wrap");
      pnDemaisComponentes.add(lbImagemUniaoInox,"span2,wrap");
      pnDemaisComponentes.add(lbImagemRegistroPVC,"span2,wrap");
      pnDemaisComponentes.updateUI();
      
      // The 500 L pump is not allowed in a dual unit, so the 900 L pump is chosen in its place.
      // setSelected does not fire an ActionEvent, so the 900 L handler does not run here, and the
      // motor choices are adjusted directly below; the 1350 L pump keeps its 5CV motor.
      rbBombaVacuo500lts.setEnabled(false);if(rbBombaVacuo500lts.isSelected()) rbBombaVacuo900lts.setSelected(true);
        if(rbMotorSim.isSelected() && !rbBombaVacuo1300lts.isSelected()){
          rbMotor2CVMonofasico.setEnabled(false);rbMotor2CVTrifasico.setEnabled(false);
          rbMotor3CVMonofasico.setEnabled(true);rbMotor3CVTrifasico.setEnabled(true);rbMotor3CVMonofasico.setSelected(true);
        }
      // With a buffer reservoir, Avançar does not double the inox reservoir (only polietileno, or
      // no buffer reservoir, doubles it), so its label keeps 1 UN.
      if(rbReservatorioPulmaoSim.isSelected()){//COM RESERVATORIO PULMAO, APENAS 1 RESERVATORIO INOX
        rbReservatorioInox.setText("Inox 70Lts (1 UN)");
      }
      else{
        rbReservatorioInox.setText("Inox 70Lts (2 UN)");
      }
      rbReservatorioPolietileno.setText("Polietileno 45Lts (2 UN)");spQuantReservatorioPulmao.setValue("2");
      rbBaseBaixa.setText("Baixa (2 UN)");rbBaseCavalete.setText("Cavalete c/Cardan p/ BVO (2 UN)");
      rbBombaVacuo500lts.setText("Bomba de Vácuo 500Lts (2 UN)");rbBombaVacuo900lts.setText("Bomba de Vácuo 900Lts (2 UN)");rbBombaVacuo1300lts.setText("Bomba de Vácuo 1350Lts (2 UN)");
      rbBombaVacuo1500ltsMono.setText("Bomba de Anel Líq 1500Lts Mono (2 UN)");rbBombaVacuo1500ltsTri.setText("Bomba de Anel Líq 1500Lts Tri (2 UN)");
      spQuantReguladorVacuo.setValue("2");
      if(produtosPassoAtual.get(25).getQuantSolicitada()>0){
        spQuantColarTomadaRegulador.setValue("2");
        lbColarTomadaRegulador.setText(produtosPassoAtual.get(25).getDescricao());
      }
      spQuantVacuometro.setValue("2");
      if(produtosPassoAtual.get(27).getQuantSolicitada()>0){
        spQuantColarTomadaVacuometro.setValue("2");
        lbColarTomadaVacuometro.setText(produtosPassoAtual.get(27).getDescricao());
      }
      rbMotor2CVMonofasico.setText("Motor 2CV Monofásico 220V/440V (2 UN)");
      rbMotor2CVTrifasico.setText("Motor 2CV Trifásico 220V/380V (2 UN)");
      rbMotor3CVMonofasico.setText("Motor 3CV Monofásico 220V/440V (2 UN)");
      rbMotor3CVTrifasico.setText("Motor 3CV Trifásico 220V/380V (2 UN)");
      rbMotor5CVMonofasico.setText("Motor 5CV Monofásico 220V/440V (2 UN)");
      rbMotor5CVTrifasico.setText("Motor 5CV Trifásico 220V/380V (2 UN)");
    }
    // No unit: every option and picture of the step is disabled or removed while the selections
    // themselves stay as they were. For this answer Avançar fills the whole block with nulls.
    if(e.getSource()==rbUnidadeVacuoCompletaNao){
          lbTituloReservatorio.setEnabled(false);
          rbReservatorioPolietileno.setEnabled(false);
          rbReservatorioInox.setEnabled(false);
          lbTituloReservatorioPulmao.setEnabled(false);
          rbReservatorioPulmaoSim.setEnabled(false);
          spQuantReservatorioPulmao.setEnabled(false);
          rbReservatorioPulmaoNao.setEnabled(false);
          spQuantReservatorioPulmao.setEnabled(false);
          rbReservatorioPulmaoUmaEntrada.setEnabled(false);
          rbReservatorioPulmaoDuasEntradas.setEnabled(false);
          lbTituloBase.setEnabled(false);
          rbBaseBaixa.setEnabled(false);
          rbBaseCavalete.setEnabled(false);
          lbTituloBombaVacuo.setEnabled(false);
          rbBombaVacuo500lts.setEnabled(false);
          rbBombaVacuo900lts.setEnabled(false);
          rbBombaVacuo1300lts.setEnabled(false);
          rbBombaVacuo1500ltsMono.setEnabled(false);
          rbBombaVacuo1500ltsTri.setEnabled(false);
          lbTituloDemaisComponentes.setEnabled(false);
          lbReguladorVacuo.setEnabled(false);
          spQuantReguladorVacuo.setEnabled(false);
          lbColarTomadaRegulador.setEnabled(false);
          spQuantColarTomadaRegulador.setEnabled(false);
          lbVacuometro.setEnabled(false);
          spQuantVacuometro.setEnabled(false);
          lbColarTomadaVacuometro.setEnabled(false);
          spQuantColarTomadaVacuometro.setEnabled(false);
          lbCurvaBorracha.setEnabled(false);
          spQuantCurvaBorracha.setEnabled(false);
          lbUniaoInox.setEnabled(false);
          spQuantUniaoInox.setEnabled(false);
          lbRegistroPVC.setEnabled(false);
          spQuantRegistroPVC.setEnabled(false);
          lbTituloMotor.setEnabled(false);
          rbMotorSim.setEnabled(false);
          rbMotor2CVMonofasico.setEnabled(false);rbMotor2CVTrifasico.setEnabled(false);
          rbMotor3CVMonofasico.setEnabled(false);rbMotor3CVTrifasico.setEnabled(false);
          rbMotor5CVMonofasico.setEnabled(false);rbMotor5CVTrifasico.setEnabled(false);
          rbMotorNao.setEnabled(false);
        pnReservatorio.remove(lbImagemReservatorio);
        pnReservatorio.updateUI();
        pnReservatorioPulmao.remove(lbImagemReservatorioPulmao);
        pnReservatorioPulmao.updateUI();
        pnBase.remove(lbImagemBase);
        pnBase.updateUI();
        pnBombaVacuo.remove(lbImagemBombaVacuo);
        pnBombaVacuo.updateUI();
        pnDemaisComponentes.remove(lbImagemReguladorVacuo);
        pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
        pnDemaisComponentes.remove(lbImagemVacuometro);
        pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);
        pnDemaisComponentes.remove(lbImagemCurvaBorracha);
        pnDemaisComponentes.remove(lbImagemUniaoInox);
        pnDemaisComponentes.remove(lbImagemRegistroPVC);
        pnDemaisComponentes.updateUI();
        pnMotor.remove(lbImagemMotor);
        pnMotor.updateUI();
    }
    if(e.getSource()==rbReservatorioPolietileno){
      lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-polietileno.png")));
      lbImagemReservatorio.updateUI();
      pnReservatorio.updateUI();
    }
    if(e.getSource()==rbReservatorioInox){
      lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));
      lbImagemReservatorio.updateUI();
      pnReservatorio.updateUI();
    }
    // A buffer reservoir replaces the regulator collar. The collar row is disabled and its picture
    // removed, and Avançar puts null in the collar slot. In a dual unit the inox reservoir is then
    // no longer doubled, so its label returns to 1 UN.
    if(e.getSource()==rbReservatorioPulmaoSim){
      pnReservatorioPulmao.add(lbImagemReservatorioPulmao,"gaptop 30,span 2,wrap");
      pnReservatorioPulmao.updateUI();
      rbReservatorioPulmaoUmaEntrada.setEnabled(true);
      rbReservatorioPulmaoDuasEntradas.setEnabled(true);
      //desativando o colar tomada do regulador e sua imagem
      lbColarTomadaRegulador.setEnabled(false);
      spQuantColarTomadaRegulador.setEnabled(false);
      pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
      pnDemaisComponentes.updateUI();
        if(rbUnidadeVacuoCompletaSimDupla.isSelected()){
        rbReservatorioInox.setText("Inox 70Lts (1 UN)");
        }
    }
    // Reverses the Sim handler: the entry options are disabled, the collar row is enabled again,
    // and in a dual unit the inox label returns to 2 UN.
    if(e.getSource()==rbReservatorioPulmaoNao){
      pnReservatorioPulmao.remove(lbImagemReservatorioPulmao);
      pnReservatorioPulmao.updateUI();
      rbReservatorioPulmaoUmaEntrada.setEnabled(false);
      rbReservatorioPulmaoDuasEntradas.setEnabled(false);
      //habilitando o colar tomada do regulador
      lbColarTomadaRegulador.setEnabled(true);
      spQuantColarTomadaRegulador.setEnabled(true);
      pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);//remove as imagens do vacuometro para readiciona-las depois da imagem do colar tomada do regulador
      pnDemaisComponentes.remove(lbImagemVacuometro);
      pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"span 2,wrap");
      pnDemaisComponentes.add(lbImagemVacuometro,"span 2,wrap");
      pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"span 2,wrap");
      pnDemaisComponentes.updateUI();
      
        if(rbUnidadeVacuoCompletaSimDupla.isSelected()){
        rbReservatorioInox.setText("Inox 70Lts (2 UN)");
        }
    }
    // Returning to the low base re-enables polietileno unless the 1350 L pump is selected.
    if(e.getSource()==rbBaseBaixa){
      lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-baixa.png")));
      lbImagemBase.updateUI();
      pnBase.updateUI();
        if(!rbBombaVacuo1300lts.isSelected()) rbReservatorioPolietileno.setEnabled(true);
    }
    // The cavalete base forces inox, since polietileno is offered only with the low base.
    if(e.getSource()==rbBaseCavalete){
      lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-cavalete-cardan.png")));
      lbImagemBase.updateUI();
      pnBase.updateUI();
        rbReservatorioPolietileno.setEnabled(false);rbReservatorioInox.setSelected(true);
        lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));
        lbImagemReservatorio.updateUI();
    }
    // Each conventional pump handler re-enables both bases and the motor, and puts back the
    // pictures a liquid-ring pump may have removed. It then selects the matching mono motor: 500 L
    // gives 2CV, 900 L gives 3CV and 1350 L gives 5CV.
    if(e.getSource()==rbBombaVacuo500lts){//RESERVATORIO POLIETILENO SOMENTE COM AS BOMBAS DE 500 E 900
      lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo500.png")));
      lbImagemBombaVacuo.updateUI();
      pnBombaVacuo.updateUI();
        if(!rbBaseCavalete.isSelected()) rbReservatorioPolietileno.setEnabled(true);
        rbBaseBaixa.setEnabled(true);
        rbBaseCavalete.setEnabled(true);
      pnBase.add(lbImagemBase,"gaptop 30,wrap");
      pnBase.updateUI();
        // Selecting rbMotorSim programmatically does not fire its handler, so the motor options
        // are set explicitly right after.
        rbMotorSim.setEnabled(true);rbMotorSim.setSelected(true);
      pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
      pnMotor.updateUI();
        rbMotor2CVMonofasico.setEnabled(true); rbMotor2CVTrifasico.setEnabled(true);
        rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
        rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
        rbMotor2CVMonofasico.setSelected(true);
    }
    if(e.getSource()==rbBombaVacuo900lts){//RESERVATORIO POLIETILENO SOMENTE COM AS BOMBAS DE 500 E 900
      lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo900.png")));
      lbImagemBombaVacuo.updateUI();
      pnBombaVacuo.updateUI();
        if(!rbBaseCavalete.isSelected()) rbReservatorioPolietileno.setEnabled(true);
        rbBaseBaixa.setEnabled(true);
        rbBaseCavalete.setEnabled(true);
      pnBase.add(lbImagemBase,"gaptop 30,wrap");
      pnBase.updateUI();
        rbMotorSim.setEnabled(true);rbMotorSim.setSelected(true);
      pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
      pnMotor.updateUI();
        rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
        rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
        rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
        rbMotor3CVMonofasico.setSelected(true);
    }
    if(e.getSource()==rbBombaVacuo1300lts){//NAO PODERÁ A OPÇÃO COM O RESERVATORIO POLIETILENO, APENAS O INOX
      lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo1300.png")));
      lbImagemBombaVacuo.updateUI();
      pnBombaVacuo.updateUI();
        // Switching to inox here also swaps the reservoir picture directly, because setSelected
        // does not reach the inox handler.
        rbReservatorioPolietileno.setEnabled(false);rbReservatorioInox.setSelected(true);
        lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));
        lbImagemReservatorio.updateUI();
        rbBaseBaixa.setEnabled(true);rbBaseCavalete.setEnabled(true);
      pnBase.add(lbImagemBase,"gaptop 30,wrap");
      pnBase.updateUI();
        rbMotorSim.setEnabled(true);rbMotorSim.setSelected(true);
      pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
      pnMotor.updateUI();
        rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
        rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
        rbMotor5CVMonofasico.setEnabled(true); rbMotor5CVTrifasico.setEnabled(true);
        rbMotor5CVMonofasico.setSelected(true);
    }
    if(e.getSource()==rbBombaVacuo1500ltsMono || e.getSource()==rbBombaVacuo1500ltsTri){//APENAS RESERVATORIO INOX, SEM BASE E SEM MOTOR
      lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bombaanel.png")));
      lbImagemBombaVacuo.updateUI();
      pnBombaVacuo.updateUI();
        rbReservatorioPolietileno.setEnabled(false);rbReservatorioInox.setSelected(true);
        lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));
        lbImagemReservatorio.updateUI();
        rbBaseBaixa.setEnabled(false);rbBaseBaixa.setSelected(false);
        rbBaseCavalete.setEnabled(false);rbBaseCavalete.setSelected(false);
      pnBase.remove(lbImagemBase);
      pnBase.updateUI();
        // Forcing Não keeps Avançar from adding a motor. The motor options stay disabled until a
        // conventional pump handler enables rbMotorSim again.
        rbMotorNao.setSelected(true);
        rbMotorSim.setEnabled(false);
        rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
        rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
        rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
      pnMotor.remove(lbImagemMotor);
    }
    // Re-enables the motor options after Não. In a standard unit only the pair matching the pump
    // is enabled, and its mono option is selected. In a dual unit all six options are enabled and
    // the previous choice in the group stays.
    if(e.getSource()==rbMotorSim){
          //SETA RB DE ACORDO COM A CAPACIDADE DO MOTOR E DA BOMBA DE VACUO
          if(rbUnidadeVacuoCompletaSimPadrao.isSelected()){
          if(rbBombaVacuo500lts.isSelected()){
              rbMotor2CVMonofasico.setEnabled(true); rbMotor2CVTrifasico.setEnabled(true);
              rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
              rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
            rbMotor2CVMonofasico.setSelected(true);
          }
          else if(rbBombaVacuo900lts.isSelected()){
              rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
              rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
              rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
            rbMotor3CVMonofasico.setSelected(true);
          }
          else if(rbBombaVacuo1300lts.isSelected()){
              rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
              rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
              rbMotor5CVMonofasico.setEnabled(true); rbMotor5CVTrifasico.setEnabled(true);
            rbMotor5CVMonofasico.setSelected(true);
          }
          }
          else{//UNIDADE DUPLA: TODOS OS MOTORES HABILITADOS
              rbMotor2CVMonofasico.setEnabled(true); rbMotor2CVTrifasico.setEnabled(true);
              rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
              rbMotor5CVMonofasico.setEnabled(true); rbMotor5CVTrifasico.setEnabled(true);
          }          
      pnMotor.add(lbImagemMotor,"gaptop 30,wrap");
      pnMotor.updateUI();
    }
    if(e.getSource()==rbMotorNao){
      rbMotor2CVMonofasico.setEnabled(false);rbMotor2CVTrifasico.setEnabled(false);
      rbMotor3CVMonofasico.setEnabled(false);rbMotor3CVTrifasico.setEnabled(false);
      rbMotor5CVMonofasico.setEnabled(false);rbMotor5CVTrifasico.setEnabled(false);
      // Hides the motor options and picture; with Não selected, Avançar writes null into the motor
      // slot.
      pnMotor.remove(lbImagemMotor);
      pnMotor.updateUI();
    }
    if(e.getSource()==btVoltar){
      // Returns to step 6 by constructing it with the same navigation buttons.
      new Passo6Conjunto(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso6Conjunto();//volta para o passo 6
    }
    // The three navigation buttons are disabled while the listing window is open, so no step
    // change happens underneath it; both ways of closing that window re-enable them.
    if(e.getSource()==btProdutosJaAdicionados){
      btVoltar.setEnabled(false);
      btProdutosJaAdicionados.setEnabled(false);
      btAvancar.setEnabled(false);
      formarTelaProdutosJaAdicionados();
    }
    // Appends this step's block in a fixed order of twelve slots: reservoir, buffer reservoir,
    // base, pump, regulator, regulator collar, gauge, gauge collar, rubber bend, stainless union,
    // PVC valve, motor. Skipped slots hold null, so that restaurarConfiguracoes can read each slot
    // by its offset. With an opened configuration nothing is appended, because the list already
    // holds that configuration's entries.
    if(e.getSource()==btAvancar){
    try{
      if(!abriuConfiguracaoAnterior){//CASO ESTIVER INICIADO COM UMA CONFIGURACAO, APENAS AVANCA SEM ALTERACOES
      if(!rbUnidadeVacuoCompletaSimPadrao.isSelected() && !rbUnidadeVacuoCompletaSimDupla.isSelected()){
        // Without a unit the step contributes quantItensPasso7 nulls, the block size that the
        // doubling loop and the later offset arithmetic use.
        for(int i=0;i<quantItensPasso7;i++) produtosSelecionados.add(null);
      }
      else{
            if(rbReservatorioPolietileno.isSelected()){
              produtosSelecionados.add(produtosPassoAtual.get(1));//ADICIONANDO O RESERVATORIO EM SI
            }
            else if(rbReservatorioInox.isSelected()){
              produtosSelecionados.add(produtosPassoAtual.get(2));//ADICIONANDO O RESERVATORIO EM SI
            }
          if(rbReservatorioPulmaoSim.isSelected()){
            // The spinner text becomes the buffer reservoir's quantity, and each of its parts is
            // multiplied by it. Example: spinner "3" turns a part of quantity 3 into 9.
            produtosPassoAtual.get(0).setQuantSolicitada(Integer.parseInt((String)spQuantReservatorioPulmao.getValue()));//setando a quantidade deste produto
            //MULTIPLICANDO A QUANT DA COMPOSICAO PELA QUANT DO RESERVATORIO PULMAO
            for(int i=0;i<produtosPassoAtual.get(0).getComposicao().size();i++){
              produtosPassoAtual.get(0).getComposicao().get(i).setQuantSolicitada(produtosPassoAtual.get(0).getComposicao().get(i).getQuantSolicitada()*produtosPassoAtual.get(0).getQuantSolicitada());
            }
            if(rbReservatorioPulmaoUmaEntrada.isSelected()){
              // The entry choice is stored as a suffix on both the description and the official
              // name. restaurarConfiguracoes recognises the choice by searching for these same
              // phrases, so the two texts must stay identical.
              produtosPassoAtual.get(0).setDescricao(produtosPassoAtual.get(0).getDescricao()+" - Com uma entrada de Vácuo");
              produtosPassoAtual.get(0).setNomeOficial(produtosPassoAtual.get(0).getNomeOficial()+" - Com uma entrada de Vácuo");
            }else if(rbReservatorioPulmaoDuasEntradas.isSelected()){
              produtosPassoAtual.get(0).setDescricao(produtosPassoAtual.get(0).getDescricao()+" - Com duas entradas de Vácuo");
              produtosPassoAtual.get(0).setNomeOficial(produtosPassoAtual.get(0).getNomeOficial()+" - Com duas entradas de Vácuo");
            }
            // The slot holds the catalogue product object itself, so the quantity and suffix
            // changes made above travel with it.
            produtosSelecionados.add(produtosPassoAtual.get(0));
          }
          else{
            produtosSelecionados.add(null);
          }
          // Base slot: the plain low base for 500 L and 900 L, and the reinforced low base for
          // 1350 L (index 31, or 28 with isTauraSelected). Cavalete uses index 4 or 5 depending on
          // the pump. Either 1500 L pump gives null here even if a base radio button is still
          // selected.
          if(rbBaseBaixa.isSelected() && !rbBombaVacuo1500ltsMono.isSelected() && !rbBombaVacuo1500ltsTri.isSelected()){
            if(rbBombaVacuo500lts.isSelected() || rbBombaVacuo900lts.isSelected()){
              produtosSelecionados.add(produtosPassoAtual.get(3));//ADICIONANDO A BASE BAIXA EM SI
            }
            else{
                if(isTauraSelected){
                  produtosSelecionados.add(produtosPassoAtual.get(28));//ADICIONANDO A BASE BAIXA REFORÇADA EM SI (COM TAURA)
                }
                else{
                  produtosSelecionados.add(produtosPassoAtual.get(31));//ADICIONANDO A BASE BAIXA REFORÇADA EM SI
                }
            }
          }
          else if(rbBaseCavalete.isSelected() && !rbBombaVacuo1500ltsMono.isSelected() && !rbBombaVacuo1500ltsTri.isSelected()){
            if(rbBombaVacuo500lts.isSelected() || rbBombaVacuo900lts.isSelected()){
              produtosSelecionados.add(produtosPassoAtual.get(4));//ADICIONANDO A BASE CAVALETE/CARDAN EM SI 500/900
            }
            else{
              produtosSelecionados.add(produtosPassoAtual.get(5));//ADICIONANDO A BASE CAVALETE/CARDAN EM SI 1350
            }
          }
          else{
            produtosSelecionados.add(null);//POIS SELECIONOU BOMBA DE ANEL LIQ, LOGO, NÃO TERA BASE BAIXA NEM CAVALETE
          }
          // Pump slot: index = 6 + 4×size + 2×(cavalete) + (inox), where size is 0, 1 or 2 for
          // 500, 900 or 1350 L. Example: the 900 L pump on cavalete with inox gives 6 + 4 + 2 + 1
          // = 13.
          if(rbBombaVacuo500lts.isSelected()){
            if(rbBaseBaixa.isSelected()){
              if(rbReservatorioPolietileno.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(6));//ADICIONANDO UNIDADE DE VACUO BO/500/POLIETILENO EM SI
              }
              else{
                produtosSelecionados.add(produtosPassoAtual.get(7));//ADICIONANDO UNIDADE DE VACUO BO/500/INOX EM SI
              }
            }else{
              if(rbReservatorioPolietileno.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(8));//ADICIONANDO UNIDADE DE VACUO CA/500/POLIETILENO EM SI
              }
              else{
                produtosSelecionados.add(produtosPassoAtual.get(9));//ADICIONANDO UNIDADE DE VACUO CA/500/INOX EM SI
              }
            }
          }
          else if(rbBombaVacuo900lts.isSelected()){
            if(rbBaseBaixa.isSelected()){
              if(rbReservatorioPolietileno.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(10));//ADICIONANDO UNIDADE DE VACUO BO/900/POLIETILENO EM SI
              }
              else{
                produtosSelecionados.add(produtosPassoAtual.get(11));//ADICIONANDO UNIDADE DE VACUO BO/900/INOX EM SI
              }
            }
            else{
              if(rbReservatorioPolietileno.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(12));//ADICIONANDO UNIDADE DE VACUO CA/900/POLIETILENO EM SI
              }
              else{
                produtosSelecionados.add(produtosPassoAtual.get(13));//ADICIONANDO UNIDADE DE VACUO CA/900/INOX EM SI
              }
            }
          }
          else if(rbBombaVacuo1300lts.isSelected()){
            if(rbBaseBaixa.isSelected()){
              if(rbReservatorioPolietileno.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(14));//ADICIONANDO UNIDADE DE VACUO BO/1350/POLIETILENO EM SI
              }
              else{
                produtosSelecionados.add(produtosPassoAtual.get(15));//ADICIONANDO UNIDADE DE VACUO BO/1350/INOX EM SI
              }
            }
            else{
              if(rbReservatorioPolietileno.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(16));//ADICIONANDO UNIDADE DE VACUO CA/1350/POLIETILENO EM SI
              }
              else{
                produtosSelecionados.add(produtosPassoAtual.get(17));//ADICIONANDO UNIDADE DE VACUO CA/1350/INOX EM SI
              }
            }
            // With the 1350 L pump and a 5CV motor, a note is appended to the official name of the
            // first selected product when the entry at
            // quantItensPasso1+quantItensPasso2+quantItensPasso3+1 is null. restaurarConfiguracoes
            // strips the note again under the same null test.
            if(rbMotorSim.isSelected() && (rbMotor5CVMonofasico.isSelected() || rbMotor5CVTrifasico.isSelected()) && produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+1)==null){
              //ACRESCENTA A OBS DA CONTACTORA AO NOME OFICIAL DO PRIMEIRO PRODUTO
              produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial()+" (Obs.: Caixa de comando deve ser montada com contactora de 28 ou 32.)");
            }
          }
          else if(rbBombaVacuo1500ltsMono.isSelected()){
            // With isTauraSelected the liquid-ring pumps sit three places earlier, because the
            // three dual-unit items were never created.
            produtosSelecionados.add(produtosPassoAtual.get(isTauraSelected?29:32));//ADICIONANDO BOMBA 1500LTS ANEL LIQ MONO
          }
          else if(rbBombaVacuo1500ltsTri.isSelected()){
            produtosSelecionados.add(produtosPassoAtual.get(isTauraSelected?30:33));//ADICIONANDO BOMBA 1500LTS ANEL LIQ TRI
          }
          
          //REGULADOR
          produtosPassoAtual.get(24).setQuantSolicitada(Integer.parseInt((String)spQuantReguladorVacuo.getValue()));
          // Regulator and gauge quantities come straight from their spinners, which the dual
          // handler sets to 2; that is why the doubling loop leaves these slots alone.
          produtosSelecionados.add(produtosPassoAtual.get(24));//ADICIONANDO O REGULADOR EM SI
          // The collar slot is null either when the catalogue entry has no positive quantity or
          // when a buffer reservoir takes the collar's place.
          if(produtosPassoAtual.get(25).getQuantSolicitada()>0){//COLAR TOMADA REGULADOR
            if(rbReservatorioPulmaoSim.isSelected()){
              produtosSelecionados.add(null);//COM RESERVATORIO PULMAO NAO USA O COLAR TOMADA DO REGULADOR
            }
            else{
              produtosPassoAtual.get(25).setQuantSolicitada(Integer.parseInt((String)spQuantColarTomadaRegulador.getValue()));
              produtosSelecionados.add(produtosPassoAtual.get(25));//ADICIONANDO O COLAR TOMADA DO REGULADOR EM SI
            }
          }
          else{
            produtosSelecionados.add(null);
          }
          //VACUOMETRO
          produtosPassoAtual.get(26).setQuantSolicitada(Integer.parseInt((String)spQuantVacuometro.getValue()));
          produtosSelecionados.add(produtosPassoAtual.get(26));//ADICIONANDO O VACUOMETRO EM SI
          if(produtosPassoAtual.get(27).getQuantSolicitada()>0){//COLAR TOMADA VACUOMETRO
            produtosPassoAtual.get(27).setQuantSolicitada(Integer.parseInt((String)spQuantColarTomadaVacuometro.getValue()));
            produtosSelecionados.add(produtosPassoAtual.get(27));//ADICIONANDO O COLAR TOMADA EM SI
          }
          else{
            produtosSelecionados.add(null);
          }
          // The three dual-only items take their spinner quantities; in a standard unit three
          // nulls keep the following slots aligned.
          if(rbUnidadeVacuoCompletaSimDupla.isSelected()){//CURVA BORRACHA UNIDADE DUPLA
            produtosPassoAtual.get(28).setQuantSolicitada(Integer.parseInt((String)spQuantCurvaBorracha.getValue()));
            produtosSelecionados.add(produtosPassoAtual.get(28));//ADICIONANDO O CURVA BORRACHA EM SI, CASO FOR UNIDADE DE VACUO DUPLA
            //UNIAO INOX
            produtosPassoAtual.get(29).setQuantSolicitada(Integer.parseInt((String)spQuantUniaoInox.getValue()));
            produtosSelecionados.add(produtosPassoAtual.get(29));
            //REGISTRO PVC
            produtosPassoAtual.get(30).setQuantSolicitada(Integer.parseInt((String)spQuantRegistroPVC.getValue()));
            produtosSelecionados.add(produtosPassoAtual.get(30));
          }
          else{
            produtosSelecionados.add(null);
            produtosSelecionados.add(null);
            produtosSelecionados.add(null);
          }
          //MOTOR
          if(rbMotorSim.isSelected()){
              // Motor slot: index 18 + 2×(0, 1 or 2 for 2, 3 or 5CV) + (trifásico). Example: 5CV
              // trifásico gives 18 + 4 + 1 = 23.
              if(rbMotor2CVMonofasico.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(18));//ADICIONANDO MOTOR 2CV MONOFASICO
              }else if(rbMotor2CVTrifasico.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(19));//ADICIONANDO MOTOR 2CV TRIFASICO
              }else if(rbMotor3CVMonofasico.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(20));//ADICIONANDO MOTOR 3CV MONOFASICO
              }else if(rbMotor3CVTrifasico.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(21));//ADICIONANDO MOTOR 3CV TRIFASICO
              }else if(rbMotor5CVMonofasico.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(22));//ADICIONANDO MOTOR 5CV MONOFASICO
              }else if(rbMotor5CVTrifasico.isSelected()){
                produtosSelecionados.add(produtosPassoAtual.get(23));//ADICIONANDO MOTOR 5CV TRIFASICO
              }
          }
          else{//MESMO SEM MOTOR, OCUPA A POSIÇÃO COM NULL PARA MANTER AS POSICOES DA LISTA ALINHADAS
            produtosSelecionados.add(null);
          }
          if(rbUnidadeVacuoCompletaSimDupla.isSelected()){
            // In a dual unit the loop walks this step's block and doubles, together with their
            // parts lists, four slots: the reservoir (cont 0, only for polietileno or without a
            // buffer reservoir), the base (2), the pump (3) and the motor (11). Example: a 900 L
            // pump of quantity 1 becomes 2, and each of its two parts is doubled. Null slots pass
            // through mudarQuantidade unchanged.
            int cont = 0;
              //DOBRANDO AS QUANTIDADES DOS ITENS DESTE PASSO PARA A UNIDADE DE VACUO DUPLA
              for(int i=(produtosSelecionados.size()-quantItensPasso7);i<produtosSelecionados.size();i++){
                if(cont==0 && (rbReservatorioPolietileno.isSelected() || rbReservatorioPulmaoNao.isSelected())){//RESERVATORIO DOBRA SE FOR POLIETILENO OU SEM RESERVATORIO PULMAO
                  mudarQuantidade(produtosSelecionados.get(i),2);
                }
                if(cont==2||cont==3||cont==11){
                  mudarQuantidade(produtosSelecionados.get(i),2);
                }
                cont++;
              }
          }
      }
      }
        // Moves on to the final step once nothing above has thrown, whether or not entries were
        // appended.
        new Passo9Finalizar(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso9Finalizar();
    }
    catch(Exception e2){
      e2.printStackTrace();
      JOptionPane.showMessageDialog(null,"Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
      // On failure, everything appended in this attempt is removed, from the end back to the first
      // index of this step's block, so the next Avançar starts from the same list length.
      if(!abriuConfiguracaoAnterior){//CASO ESTIVER INICIADO COM UMA CONFIGURACAO, NAO RETIRA ITENS DA LISTA
        if(!abriuConfiguracaoAnterior){
          for(int i=(produtosSelecionados.size()-1);i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6;i--){
            produtosSelecionados.remove(i);//REMOVE OS ITENS JÁ INSERIDOS NESTE PASSO
          }
        }
      }
    }
  }
  }
  
  //MULTIPLICA A QUANTIDADE DO PRODUTO E DE TODA A SUA COMPOSICAO
  private void mudarQuantidade(Produto produto,int fatorMultiplicador){
    // Recursive: nested parts lists are multiplied as well. Example: factor 2 turns a product of
    // quantity 1 that has a part of quantity 3 into 2 and 6. Null products are ignored, which lets
    // the doubling loop pass over empty slots.
    if(produto!=null){
      produto.setQuantSolicitada(produto.getQuantSolicitada()*fatorMultiplicador);
      if(produto.getComposicao()!=null){
        for(Produto comp : produto.getComposicao()){
          mudarQuantidade(comp,fatorMultiplicador);
        }
      }
    }
  }

  /**
   * Reads this step's block back from produtosSelecionados, starting right after the blocks of
   * steps 1 to 6, and sets the controls to match. setSelected does not fire the handlers, so the
   * method repeats the layout work they would have done. Afterwards it either locks every control
   * for an opened configuration or deletes the block, so that Avançar appends a fresh one.
   */
  private void restaurarConfiguracoes(){
      try{
      //UNIDADE DE VACUO
        int pos=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6;
      
      // A non-null reservoir slot means a unit was chosen. A null one means Avançar filled the
      // whole block with nulls.
      if(produtosSelecionados.get(pos)!=null){//POS 0
        boolean flagUnidadeVacuoDupla=false;
        // A dual unit is recognised from doubled quantities. Example: an inox reservoir used with
        // a buffer reservoir stays at quantity 1, but the pump slot three places further on reads
        // 2, so the flag is still set.
        if(produtosSelecionados.get(pos).getQuantSolicitada()==2 || (produtosSelecionados.get(pos+3)!=null && produtosSelecionados.get(pos+3).getQuantSolicitada()==2)){//RESERVATORIO OU BOMBA COM QUANT 2 INDICA UNIDADE DUPLA
          flagUnidadeVacuoDupla=true;
        }
        if(flagUnidadeVacuoDupla){
          rbUnidadeVacuoCompletaSimDupla.setSelected(true);
        }
        else{
          rbUnidadeVacuoCompletaSimPadrao.setSelected(true);
        }
        
        //RESERVATORIO
        lbTituloReservatorio.setEnabled(true);
        // The reservoir is identified by comparing its code with the catalogue entries at index 1
        // (polietileno) and index 2 (inox).
        if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())){//RESERVATORIO POLIETILENO
          rbReservatorioPolietileno.setSelected(true);
          lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-polietileno.png")));
          lbImagemReservatorio.updateUI();
          pnReservatorio.updateUI();
        }
        else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())){//RESERVATORIO INOX
          rbReservatorioInox.setSelected(true);
          lbImagemReservatorio.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/reservatorio-vacuo-inox.png")));
          lbImagemReservatorio.updateUI();
          pnReservatorio.updateUI();
        }
        
        //POS 1
        pos++;
        if(produtosSelecionados.get(pos)!=null){//RESERVATORIO PULMAO SIM
          lbTituloReservatorioPulmao.setEnabled(true);
          rbReservatorioPulmaoSim.setSelected(true);
          // The stored quantity is cast to int and turned into text, because the spinner accepts
          // only its list strings "1" to "20".
          spQuantReservatorioPulmao.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
          rbReservatorioPulmaoUmaEntrada.setEnabled(true);
          rbReservatorioPulmaoDuasEntradas.setEnabled(true);
          
          // The entry choice is recovered from the suffix that Avançar appended to the
          // description.
          if(produtosSelecionados.get(pos).getDescricao().contains("Com uma entrada de Vácuo")){
            rbReservatorioPulmaoUmaEntrada.setSelected(true);
          }
          else if(produtosSelecionados.get(pos).getDescricao().contains("Com duas entradas de Vácuo")){
            rbReservatorioPulmaoDuasEntradas.setSelected(true);
          }
        }
        else{//RESERVATORIO PULMAO NAO
          rbReservatorioPulmaoNao.setSelected(true);
          pnReservatorioPulmao.remove(lbImagemReservatorioPulmao);
          pnReservatorioPulmao.updateUI();
            //habilitando o colar tomada do regulador
            lbColarTomadaRegulador.setEnabled(true);
            spQuantColarTomadaRegulador.setEnabled(true);
        }
        
        //BASE
        pos++;
        lbTituloBase.setEnabled(true);
          if(produtosSelecionados.get(pos)!=null){
                // A low base may be either the plain one at index 3 or the reinforced one, found
                // at 31 without isTauraSelected and at 28 with it.
                if((!isTauraSelected && (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo()) || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(31).getCodigo())))
                    || (isTauraSelected && (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo()) || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(28).getCodigo())))
                ){//BAIXA
                    rbBaseBaixa.setSelected(true);
                    lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-baixa.png")));
                    lbImagemBase.updateUI();
                    pnBase.updateUI();
                }
                else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo()) || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(5).getCodigo())){//CAVALETE
                    rbBaseCavalete.setSelected(true);
                    lbImagemBase.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/base-cavalete-cardan.png")));
                    lbImagemBase.updateUI();
                    pnBase.updateUI();
                }
          }
            
            //BOMBA DE VACUO
            pos++;
            lbTituloBombaVacuo.setEnabled(true);
                // Each pump size has four catalogue codes, one per base and reservoir pairing, so
                // any of the four selects the same radio button.
                if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(6).getCodigo())//500Lts/BO/POLIETILENO
                    || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(7).getCodigo())//500Lts/BO/INOX
                    || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(8).getCodigo())//500Lts/CA/POLIETILENO
                    || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(9).getCodigo())//500Lts/CA/INOX
                ){
                  rbBombaVacuo500lts.setSelected(true);
                  lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo500.png")));
                  lbImagemBombaVacuo.updateUI();
                  pnBombaVacuo.updateUI();
                }
                else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(10).getCodigo())//900Lts/BO/POLIETILENO
                      || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(11).getCodigo())//900Lts/BO/INOX
                      || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(12).getCodigo())//900Lts/CA/POLIETILENO
                      || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(13).getCodigo())//900Lts/CA/INOX
                ){
                  rbBombaVacuo900lts.setSelected(true);
                  lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo900.png")));
                  lbImagemBombaVacuo.updateUI();
                  pnBombaVacuo.updateUI();
                }
                else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(14).getCodigo())//1350Lts/BO/POLIETILENO
                      || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(15).getCodigo())//1350Lts/BO/INOX
                      || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(16).getCodigo())//1350Lts/CA/POLIETILENO
                      || produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(17).getCodigo())//1350Lts/CA/INOX
                ){
                  rbBombaVacuo1300lts.setSelected(true);
                  lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bvo1300.png")));
                  lbImagemBombaVacuo.updateUI();
                  pnBombaVacuo.updateUI();
                }else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(isTauraSelected?29:32).getCodigo())){//1500Lts Anel Lq Mono
                  rbBombaVacuo1500ltsMono.setSelected(true);
                  //DESABILITANDO POLIETILENO E AS BASES PARA ESTA OPCAO
                  rbReservatorioPolietileno.setEnabled(false);//POLIETILENO 45 LTS
                  rbBaseBaixa.setEnabled(false);
                  rbBaseCavalete.setEnabled(false);
                  pnBase.remove(lbImagemBase);
                  pnBase.updateUI();
                  //atualizando imagem da bomba vacuo
                  lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bombaanel.png")));
                  lbImagemBombaVacuo.updateUI();
                  pnBombaVacuo.updateUI();
                  rbMotorSim.setEnabled(false);
                }else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(isTauraSelected?30:33).getCodigo())){//1500Lts Anel Lq Tri
                  rbBombaVacuo1500ltsTri.setSelected(true);
                  //DESABILITANDO POLIETILENO E AS BASES PARA ESTA OPCAO
                  rbReservatorioPolietileno.setEnabled(false);//POLIETILENO 45 LTS
                  rbBaseBaixa.setEnabled(false);
                  rbBaseCavalete.setEnabled(false);
                  pnBase.remove(lbImagemBase);
                  pnBase.updateUI();
                  //atualizando imagem da bomba vacuo
                  lbImagemBombaVacuo.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/bombaanel.png")));
                  lbImagemBombaVacuo.updateUI();
                  pnBombaVacuo.updateUI();
                  rbMotorSim.setEnabled(false);
                }
                
                //DEMAIS COMPONENTES
                  pos++;
                  lbTituloDemaisComponentes.setEnabled(true);
                // The regulator quantity is restored from its slot as text. In a dual unit this is
                // the 2 that came from the spinner, not a doubled value.
                spQuantReguladorVacuo.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
                  pos++;
                // A null collar slot disables the collar row. In a dual unit its spinner is still
                // set to 2, so the row holds the dual quantity if it is enabled again later.
                if(produtosSelecionados.get(pos)==null){
                    lbColarTomadaRegulador.setEnabled(false);
                    spQuantColarTomadaRegulador.setEnabled(false);
                      if(flagUnidadeVacuoDupla){
                        spQuantColarTomadaRegulador.setValue("2");
                      }
                    pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
                    pnDemaisComponentes.updateUI();
                }
                else{
                    spQuantColarTomadaRegulador.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
                }
                  pos++;
                spQuantVacuometro.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
                  pos++;
                spQuantColarTomadaVacuometro.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
                  pos++;
                      // The dual rows are added here because selecting Dupla did not run its
                      // handler. Pictures are removed and re-added after the rows so they stay
                      // below them. Without a dual unit the three null slots are skipped instead.
                      if(flagUnidadeVacuoDupla){
                        pnDemaisComponentes.remove(lbImagemRegistroPVC);pnDemaisComponentes.remove(lbImagemUniaoInox);pnDemaisComponentes.remove(lbImagemCurvaBorracha);
                        pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);pnDemaisComponentes.remove(lbImagemVacuometro);pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);pnDemaisComponentes.remove(lbImagemReguladorVacuo);

                        pnDemaisComponentes.add(lbCurvaBorracha);pnDemaisComponentes.add(spQuantCurvaBorracha,"wrap");lbCurvaBorracha.setEnabled(true);spQuantCurvaBorracha.setEnabled(true);
                          spQuantCurvaBorracha.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
                        pos++;
                        pnDemaisComponentes.add(lbUniaoInox);pnDemaisComponentes.add(spQuantUniaoInox,"wrap");lbUniaoInox.setEnabled(true);spQuantUniaoInox.setEnabled(true);
                          spQuantUniaoInox.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
                        pos++;
                        pnDemaisComponentes.add(lbRegistroPVC);pnDemaisComponentes.add(spQuantRegistroPVC,"wrap");lbRegistroPVC.setEnabled(true);spQuantRegistroPVC.setEnabled(true);
                          spQuantRegistroPVC.setValue((int)produtosSelecionados.get(pos).getQuantSolicitada()+"");
                        pos++;
                        
                        pnDemaisComponentes.add(lbImagemReguladorVacuo,"span 2,wrap");
                          if(rbReservatorioPulmaoNao.isSelected()){
                          pnDemaisComponentes.add(lbImagemColarTomadaRegulador,"span 2,wrap");
                          }
                        pnDemaisComponentes.add(lbImagemVacuometro,"span 2,wrap");
                        pnDemaisComponentes.add(lbImagemColarTomadaVacuometro,"span 2,wrap");
                        
                        pnDemaisComponentes.add(lbImagemCurvaBorracha,"span 2,wrap");
                        pnDemaisComponentes.add(lbImagemUniaoInox,"span 2,wrap");
                        pnDemaisComponentes.add(lbImagemRegistroPVC,"span 2,wrap");
                        pnDemaisComponentes.updateUI();
                      }
                      else{
                        pos+=3;//PULA AS 3 POSICOES NULAS DA UNIDADE DUPLA
                      }
                      
                //MOTOR
                    if(produtosSelecionados.get(pos)!=null){
                      //SETA RB DE ACORDO COM A CAPACIDADE DO MOTOR E DA BOMBA DE VACUO
                      if(rbUnidadeVacuoCompletaSimPadrao.isSelected()){
                      // Enables the motor options by the same pump rule as the rbMotorSim handler,
                      // then selects the stored motor by comparing its code with catalogue indexes
                      // 18 to 23.
                      if(rbBombaVacuo500lts.isSelected()){
                          rbMotor2CVMonofasico.setEnabled(true); rbMotor2CVTrifasico.setEnabled(true);
                          rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
                          rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
                      }
                      else if(rbBombaVacuo900lts.isSelected()){
                          rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
                          rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
                          rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
                      }
                      else if(rbBombaVacuo1300lts.isSelected()){
                          rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
                          rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
                          rbMotor5CVMonofasico.setEnabled(true); rbMotor5CVTrifasico.setEnabled(true);
                      }
                      }//BOMBA+MOTOR SO SE FOR UNIDADE DE VACUO PADRAO
                      else{//UNIDADE DUPLA: TODOS OS MOTORES HABILITADOS
                          rbMotor2CVMonofasico.setEnabled(true); rbMotor2CVTrifasico.setEnabled(true);
                          rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
                          rbMotor5CVMonofasico.setEnabled(true); rbMotor5CVTrifasico.setEnabled(true);
                      }
                      //TEM MOTOR
                      if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(18).getCodigo())){//2CV MONO
                        rbMotor2CVMonofasico.setSelected(true);
                      }
                      else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(19).getCodigo())){//2CV TRI
                        rbMotor2CVTrifasico.setSelected(true);
                      }
                      else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(20).getCodigo())){//3CV MONO
                        rbMotor3CVMonofasico.setSelected(true);
                      }
                      else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(21).getCodigo())){//3CV TRI
                        rbMotor3CVTrifasico.setSelected(true);
                      }
                      else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(22).getCodigo())){//5CV MONO
                        rbMotor5CVMonofasico.setSelected(true);
                      }
                      else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(23).getCodigo())){//5CV TRI
                        rbMotor5CVTrifasico.setSelected(true);
                      }
                    }
                    else{//NAO TEM MOTOR
                      // A null motor slot selects Não and hides the motor options and picture.
                      rbMotorNao.setSelected(true);
                      rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
                      rbMotor3CVMonofasico.setEnabled(false); rbMotor3CVTrifasico.setEnabled(false);
                      rbMotor5CVMonofasico.setEnabled(false); rbMotor5CVTrifasico.setEnabled(false);
                      pnMotor.remove(lbImagemMotor);
                      pnMotor.updateUI();
                    }
          //AJUSTES DA UNIDADE DE VACUO DUPLA
          if(flagUnidadeVacuoDupla){
            // Repeats the adjustments the dual handler would have made. With a buffer reservoir
            // the inox label keeps 1 UN, because Avançar did not double that reservoir.
            rbUnidadeVacuoCompletaSimDupla.setSelected(true);
            rbBombaVacuo500lts.setEnabled(false);
              if(rbMotorSim.isSelected()){
                  rbMotor2CVMonofasico.setEnabled(false); rbMotor2CVTrifasico.setEnabled(false);
                  rbMotor3CVMonofasico.setEnabled(true); rbMotor3CVTrifasico.setEnabled(true);
              }
            if(rbReservatorioPulmaoSim.isSelected()){
              rbReservatorioInox.setText("Inox 70Lts (1 UN)");
            }
            else{
            rbReservatorioInox.setText("Inox 70Lts (2 UN)");
            }
            rbReservatorioPolietileno.setText("Polietileno 45Lts (2 UN)");
            rbBaseBaixa.setText("Baixa (2 UN)");
            rbBaseCavalete.setText("Cavalete c/Cardan p/ BVO (2 UN)");
            rbBombaVacuo500lts.setText("Bomba de Vácuo 500Lts (2 UN)");
            rbBombaVacuo900lts.setText("Bomba de Vácuo 900Lts (2 UN)");
            rbBombaVacuo1300lts.setText("Bomba de Vácuo 1350Lts (2 UN)");
            rbMotor2CVMonofasico.setText("Motor 2CV Monofásico 220V/440V (2 UN)");
            rbMotor2CVTrifasico.setText("Motor 2CV Trifásico 220V/380V (2 UN)");
            rbMotor3CVMonofasico.setText("Motor 3CV Monofásico 220V/440V (2 UN)");
            rbMotor3CVTrifasico.setText("Motor 3CV Trifásico 220V/380V (2 UN)");
            rbMotor5CVMonofasico.setText("Motor 5CV Monofásico 220V/440V (2 UN)");
            rbMotor5CVTrifasico.setText("Motor 5CV Trifásico 220V/380V (2 UN)");
          }
          
          // Applied last, so polietileno stays disabled for the 1350 L pump or the cavalete base
          // whatever the earlier blocks enabled.
          if(rbBombaVacuo1300lts.isSelected() || rbBaseCavalete.isSelected()){
            rbReservatorioPolietileno.setEnabled(false);
          }
      }
      else{//NÃO TEM UNIDADE DE VACUO SELECIONADA
        // No unit: the same disabling and picture removal as the Não handler.
        rbUnidadeVacuoCompletaNao.setSelected(true);
          lbTituloReservatorio.setEnabled(false);
          rbReservatorioPolietileno.setEnabled(false);
          rbReservatorioInox.setEnabled(false);
          lbTituloReservatorioPulmao.setEnabled(false);
          rbReservatorioPulmaoSim.setEnabled(false);
          spQuantReservatorioPulmao.setEnabled(false);
          rbReservatorioPulmaoNao.setEnabled(false);
          lbTituloBase.setEnabled(false);
          rbBaseBaixa.setEnabled(false);
          rbBaseCavalete.setEnabled(false);
          lbTituloBombaVacuo.setEnabled(false);
          rbBombaVacuo500lts.setEnabled(false);
          rbBombaVacuo900lts.setEnabled(false);
          rbBombaVacuo1300lts.setEnabled(false);
          rbBombaVacuo1500ltsMono.setEnabled(false);
          rbBombaVacuo1500ltsTri.setEnabled(false);
          lbTituloDemaisComponentes.setEnabled(false);
          lbReguladorVacuo.setEnabled(false);
          spQuantReguladorVacuo.setEnabled(false);
          lbColarTomadaRegulador.setEnabled(false);
          spQuantColarTomadaRegulador.setEnabled(false);
          lbVacuometro.setEnabled(false);
          spQuantVacuometro.setEnabled(false);
          lbColarTomadaVacuometro.setEnabled(false);
          spQuantColarTomadaVacuometro.setEnabled(false);
          lbTituloMotor.setEnabled(false);
          rbMotorSim.setEnabled(false);
          rbMotor2CVMonofasico.setEnabled(false);rbMotor2CVTrifasico.setEnabled(false);
          rbMotor3CVMonofasico.setEnabled(false);rbMotor3CVTrifasico.setEnabled(false);
          rbMotor5CVMonofasico.setEnabled(false);rbMotor5CVTrifasico.setEnabled(false);
          rbMotorNao.setEnabled(false);
          pnReservatorio.remove(lbImagemReservatorio);
        pnReservatorio.updateUI();
        pnReservatorioPulmao.remove(lbImagemReservatorioPulmao);
        pnReservatorioPulmao.updateUI();
        pnBase.remove(lbImagemBase);
        pnBase.updateUI();
        pnBombaVacuo.remove(lbImagemBombaVacuo);
        pnBombaVacuo.updateUI();
        pnDemaisComponentes.remove(lbImagemReguladorVacuo);
        pnDemaisComponentes.remove(lbImagemColarTomadaRegulador);
        pnDemaisComponentes.remove(lbImagemVacuometro);
        pnDemaisComponentes.remove(lbImagemColarTomadaVacuometro);
        pnDemaisComponentes.updateUI();
        pnMotor.remove(lbImagemMotor);
        pnMotor.updateUI();
      }
      
      //SE O ITEM DA POSICAO quantItensPasso1+2+3+1 ESTIVER VAZIO, RETIRA A OBS ACRESCENTADA AO NOME OFICIAL DO PRIMEIRO PRODUTO
        if(produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+1)==null){
          // Cuts the first product's official name at its last " (" when it ends with the contactor
          // note this step appended; an opened installation keeps it.
          if(!abriuConfiguracaoAnterior && produtosSelecionados.get(0).getNomeOficial().endsWith(" (Obs.: Caixa de comando deve ser montada com contactora de 28 ou 32.)")){
            produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial().substring(0,produtosSelecionados.get(0).getNomeOficial().lastIndexOf(" (")));//REMOVENDO O TEXTO A PARTIR DO ULTIMO " ("
          }
        }
      
      // An opened configuration is shown read-only: every direct child of the seven option panels
      // is disabled. For such a configuration, Avançar appends nothing.
      if(abriuConfiguracaoAnterior){//CASO ESTIVER INICIADO COM UMA CONFIGURACAO, DESABILITA A TELA, POIS NÃO PODE ALTERAR
        //UNIDADE DE VACUO
          Component[] c1 = pnUnidadeVacuoCompleta.getComponents();
          for(int j=0;j<c1.length;j++){
            c1[j].setEnabled(false);
          }
        //RESERVATORIO
          Component[] c2 = pnReservatorio.getComponents();
          for(int j=0;j<c2.length;j++){
            c2[j].setEnabled(false);
          }
        //RESERVATORIO PULMAO
          Component[] c3 = pnReservatorioPulmao.getComponents();
          for(int j=0;j<c3.length;j++){
            c3[j].setEnabled(false);
          }
        //BASE
          Component[] c4 = pnBase.getComponents();
          for(int j=0;j<c4.length;j++){
            c4[j].setEnabled(false);
          }
        //BOMBA DE VACUO
          Component[] c5 = pnBombaVacuo.getComponents();
          for(int j=0;j<c5.length;j++){
            c5[j].setEnabled(false);
          }
        //DEMAIS COMPONENTES
          Component[] c6 = pnDemaisComponentes.getComponents();
          for(int j=0;j<c6.length;j++){
            c6[j].setEnabled(false);
          }
        //MOTOR
          Component[] c7 = pnMotor.getComponents();
          for(int j=0;j<c7.length;j++){
            c7[j].setEnabled(false);
          }
      }
      else{//CASO NÃO INICIOU COM UM ARQUIVO ABERTO, APAGA OS ITENS DESTE PASSO PARA ADICIONA-LOS NOVAMENTE
        // Otherwise this step's block is removed, from the end down to the first slot after step
        // 6, so that Avançar appends it anew from the restored controls.
        for(int i=(produtosSelecionados.size()-1);i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6;i--){
          produtosSelecionados.remove(i);
        }
      }
    }
    catch(Exception e){
      e.printStackTrace();
      JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
      // On failure the block is removed as well, unless a configuration was opened, so the list
      // ends up with the blocks of steps 1 to 6 only.
      if(!abriuConfiguracaoAnterior){//CASO NÃO INICIOU COM UM ARQUIVO ABERTO, APAGA OS ITENS DESTE PASSO
        for(int i=(produtosSelecionados.size()-1);i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5+quantItensPasso6;i--){
          produtosSelecionados.remove(i);
        }
      }
    }
  }
}

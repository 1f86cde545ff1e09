/*
 * Runs the fifth wizard step, where the user chooses metering, extraction, management software and
 * the galvanised tube and U-clamp extras, and turns those choices into entries of the shared
 * produtosSelecionados list. configurarPasso5Medicao shows a loading dialog and starts
 * ListaProdutosAtuais. That worker builds the candidate catalogue in produtosPassoAtual off the
 * event thread, then closes the dialog and calls montarTelaPasso5 to lay out the panels. While the
 * user clicks, actionPerformed keeps buttons, checkboxes and images consistent; Avançar fills
 * quantities and appends this step's slots in a fixed order before opening Passo6Conjunto.
 * restaurarConfiguracoes reads those same slots back when the step is revisited and then strips
 * them, so everything depends on fixed positions in produtosPassoAtual, its compositions and the
 * quantItensPasso offsets inherited from ControlePrincipal.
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
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * When isTauraSelected is false, produtosPassoAtual holds eleven entries in this order: 0
 * mechanical metering, 1 mechanical with extraction, 2 electronic, 3 electronic with extraction, 4
 * extraction only, 5 centralizer, 6 and 7 the two management software items, 8 the mobile app, 9
 * galvanised tube, 10 U-clamp. With isTauraSelected it holds only entry 0. actionPerformed and
 * restaurarConfiguracoes index this list and the compositions directly, so reordering the adds in
 * formarListaProdutosPassoAtual changes what every later index means.
 */
public class Passo5Medicao extends ControlePrincipal implements ActionListener {
	
	/** Label do nome do passo */
	JLabel lbtitulo;
	
	/** Botões do menu principal */
	JButton btVoltar,btAvancar;
	/**
	 * Placed on screen only for user types 0 and 1; it opens a read-only window listing everything
	 * already in produtosSelecionados.
	 */
	JButton btProdutosJaAdicionados;
	
	/** Botões do menu esquerdo */
	JButton bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim;
	
	/** Elementos visuais da tela de medição */
	JPanel painelPaineis;
	/**
	 * Wraps painelPaineis and is sized largura-50 by altura-300, so the three option panels scroll
	 * when the window is smaller than they are.
	 */
	JScrollPane scrollConteudo;
	JLabel lbTituloMedicao;
	/**
	 * rbMedicaoNao is left off the full layout when soAutomacao is set, so in that mode metering
	 * cannot be switched off from the screen.
	 */
	JRadioButton rbMedicaoSim,rbMedicaoNao;
	/**
	 * These five options are created only when isTauraSelected is false; in the single-panel
	 * layout they stay null.
	 */
	JRadioButton rbMedicaoMecanica,rbMedicaoMecanicaComExtracao,rbMedicaoEletronica,rbMedicaoEletronicaComExtracao,rbSoExtracao;
	ButtonGroup groupRBMedicaoSimNao,groupRBMedicao;
	
	/** Elementos visuais para configurar os medidores (ORD5000 ou ORD10000) */
	JRadioButton rbMedidorOrd5000,rbMedidorOrd10000;
	/**
	 * Meter-model choice that matters only with rbMedicaoEletronica; it also limits which
	 * management choice is allowed.
	 */
	ButtonGroup groupRBMedidores;
	
	/** LABELS com as imagens de acordo com o tipo de medição */
	JLabel lbImagemMedicao;
	JLabel lbQuantMedidores;
	
	/** Campo para o usuário selecionar a quantidade de medidores desejada */
	JSpinner spQuantMedidores;
	
	/** Paineis dos elementos da montagem da tela de medição */
	JPanel pnMedicao,pnTuboAbracadeira,pnImagensTuboAbracadeira;
	
	/** Elementos visuais da tela de tubo galvanizado / abracadeira U */
	JLabel lbTituloTuboAbracadeira;
	/**
	 * Avançar appends the tube and clamp products only while their boxes are ticked, and null in
	 * their slots otherwise.
	 */
	JCheckBox checkTuboGalvanizado,checkAbracadeiraU;
	/**
	 * Both spinners hold String values: tube length in metres in steps of 6, and clamp counts from
	 * 1 to 50.
	 */
	JSpinner spQuantTuboGalvanizado,spQuantAbracadeiraU;
	
	/** Imagens do tubo galvanizado e abracadeira U */
	JLabel lbImagemTuboGalvanizado,lbImagemAbracadeiraU;
	
	/** Elementos visuais da tela de gerenciamento */
	JLabel lbTituloGerenciamento;
	/**
	 * Avançar reads rbGerenciamentoSim to decide whether the three management slots get products
	 * or nulls.
	 */
	JRadioButton rbGerenciamentoSim,rbGerenciamentoNao;
	/**
	 * While rbMedidorOrd10000 is selected, only rbGerenciamentoSoftware can be chosen;
	 * rbGerenciamentoCompleto is disabled.
	 */
	JRadioButton rbGerenciamentoCompleto,rbGerenciamentoSoftware;
	ButtonGroup groupRBGerenciamentoSimNao,groupRBGerenciamento;
	
	/** Imagem inicial do gerenciamento */
	JLabel lbImagemGerenciamento;
	
	/** Paineis dos elementos da montagem da tela de gerenciamento */
	JPanel pnGerenciamento;
	
	/** Frame da tela de produtos já adicionados */
	JFrame frameProdutosJaAdicionados;
	JButton btFecharProdutosJaAdicionados;
	
	/** 
	 * Classe para formar a lista dos produtos do passo atual.
	 */
	class ListaProdutosAtuais extends SwingWorker<Void,Void> {
        /**
         * Runs on a SwingWorker background thread, so building the catalogue does not block the
         * event thread while dialogCarregando is showing; the Void result is unused and null is
         * returned.
         */
        @Override 
        public Void doInBackground() {
        	new Thread().start();
        	// Builds a new produtosPassoAtual first, because the Arquivo call below receives
        	// whichever list object the field refers to at that moment.
        	formarListaProdutosPassoAtual();
        	// Passes the new list to Arquivo together with arquivoListaProdutos, porcentLucro and
        	// the user's UF from registro.
        	new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos,produtosPassoAtual,porcentLucro,registro.getUf());
        	return null;
        }
                
        /**
         * done runs on the event dispatch thread once doInBackground returns, which is where the
         * dialog is disposed and all Swing components are built.
         */
        @Override
        public void done() {
        	dialogCarregando.dispose();
        	montarTelaPasso5();
        }
    }
	
	// Método construtor para referenciar os botões da esquerda
	public Passo5Medicao(JButton bt_homeAux,JButton bt_produtoAux,JButton bt_unfinalAux,JButton bt_aquecedorAux,JButton bt_cubaAux,JButton bt_conjuntosAux,JButton bt_medicaoAux,JButton bt_unvacuoAux,JButton bt_confortoAux,JButton bt_fimAux) {
		// Keeps the ten sidebar buttons so montarTelaPasso5 can enable or grey out steps, and so
		// each navigation passes the same buttons on to Passo4Cuba, Passo2UnidadeFinal or
		// Passo6Conjunto.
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
	 * Método para iniciar a montagem da tela do passo de medição. 
	 */
	public void configurarPasso5Medicao() {
		// The bar is indeterminate because the loading time is unknown; the 0..100 range is never
		// advanced.
		progressBar = new JProgressBar(0,100);
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(260,16));
		carregando.setForeground(Color.red);
		carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
		// dialogCarregando is inherited shared state. done() and the error handler in
		// formarListaProdutosPassoAtual both dispose this same instance, so it must exist before
		// the worker starts.
		dialogCarregando = new JDialog(frame,"Atualizando...");
		dialogCarregando.setLayout(new MigLayout());
		dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
		dialogCarregando.add(carregando,"gaptop 7,gapbottom 7,align center,wrap"); dialogCarregando.add(progressBar,"align center,wrap");
		dialogCarregando.setSize(280,120);
		// Centres the 280x120 dialog by subtracting half its size from the screen centre; for
		// example, a 1920x1080 screen puts its top-left corner at 820,480.
		dialogCarregando.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width)/2-140,(Toolkit.getDefaultToolkit().getScreenSize().height)/2-60);
		// Clicks on the title-bar close button are ignored, so the dialog stays up until the
		// worker code disposes it.
		dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialogCarregando.setResizable(false);
		dialogCarregando.setVisible(true);
		// Queues the worker start behind the current event; execute then runs doInBackground on a
		// worker thread and done on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new ListaProdutosAtuais().execute();
			}
		});
	}
	
	/**
	 * Método para ler a lista de produtos do passo atual.
	 */
	public List<Produto> lerProdutosPassoAtual() {
		// Rebuilds produtosPassoAtual and returns it. Unlike the worker path, no Arquivo call
		// follows, so the entries keep the values given in the constructors.
		formarListaProdutosPassoAtual();
		return produtosPassoAtual;
	}
	
	/**
	 * Método para formar a lista de produtos do passo atual
	 * (adicionar os componentes dos produtos com descrições próprias [dentro dos opcionais])).
	 */
	private void formarListaProdutosPassoAtual() {
		try {
			// The old list is replaced rather than cleared, so any caller still holding the
			// previous list keeps its own entries untouched.
			produtosPassoAtual = null;
			produtosPassoAtual = new ArrayList<Produto>();
			
			// Positions in produtosSelecionados where earlier steps stored the chosen milk tube
			// and vacuum tube; when soAutomacao is set, positions 0 and 2 are read instead of 5
			// and 12.
			int posTubInoxLeite = 5,posTubPVC = 12;
			if (soAutomacao) posTubInoxLeite = 0; // -> Se offline
			if (soAutomacao) posTubPVC = 2; // -> Se offline
			
			/* Variável das conexões pertinentes de acordo com a bitola do tubo (só medição eletrônica e extração) */
			Produto colarTomadaMeia = null, colarTomadaUma = null, abracadeiraInjetadaOrd10000 = null;
			// Skipped with isTauraSelected, whose only option needs no collars. Otherwise the 1''
			// tapping collar, and for two of the three milk-tube codes the
			// abracadeiraInjetadaOrd10000 item, are picked by exact code match; a code outside the
			// three leaves them null.
			if (!isTauraSelected) {
				if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("003517-3")) { // -> Se bitola tubo leite 50mm selecionada
					colarTomadaUma = new Produto("001373-0","Colar Tomada 50mm x 1''","Colar Tomada 50 x 1''",0.0,1,"UN",null,"");
					abracadeiraInjetadaOrd10000 = new Produto("ESP2_129016-9","Abraçadeira Injetada p/Tubulação 50mm","Abraçadeira Injetada p/Tubulação 50mm",0.0,0,"UN",null,"");
				} else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128813-0")) { // -> Se bitola tubo leite 60mm selecionada
					colarTomadaUma = new Produto("128957-8","Colar Tomada 60mm x 1''","Colar Tomada 60MM x 1''",0.0,1,"UN",null,"");
				} else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128799-0")) { // -> Se bitola tubo leite 75mm selecionada
					colarTomadaUma = new Produto("127459-7","Colar Tomada 75mm x 1''","Colar Tomada 75MM x 1''",0.0,1,"UN",null,"");
					abracadeiraInjetadaOrd10000 = new Produto("ESP_129015-0","Abraçadeira Injetada p/Tubulação 75mm","Abraçadeira Injetada p/Tubulação 75mm",0.0,0,"UN",null,"");
				}
				// Same lookup for the ½'' collar, keyed on the selected vacuum tube's code; an
				// unmatched code leaves colarTomadaMeia null.
				if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130356-2")) { // -> Se bitola tubo a vácuo 50mm selecionada
					colarTomadaMeia = new Produto("001374-9","Colar Tomada 50mm x 1/2''","Colar Tomada NY 50 x 1/2''",0.0,1,"UN",null,"");
				} else if (produtosSelecionados.get(posTubPVC).getCodigo().equals("004253-6")) { // -> Se bitola tubo a vácuo 60mm selecionada
					colarTomadaMeia = new Produto("127900-9","Colar Tomada PVC 60mm x 1/2''","Colar Tomada PVC 60MM x 1/2''",0.0,1,"UN",null,"");
				} else if (produtosSelecionados.get(posTubPVC).getCodigo().equals("130357-0")) { // -> Se bitola tubo a vácuo 75mm selecionada
					colarTomadaMeia = new Produto("127460-0","Colar Tomada 75mm x 1/2''","Colar Tomada 75MM x 1/2''",0.0,1,"UN",null,"");
				}
			}
			
			// With isTauraSelected only mechanical metering is offered, so the list gets a single
			// entry at index 0 and nothing else.
			if (isTauraSelected) { // -> Se exclusivo Taura
				// MEDIÇÃO MECÂNICA
				List<Produto> listaComposicaoMedicaoMecanica = new ArrayList<Produto>();
				// Each option is a parent Produto whose composition list holds its parts; Avançar
				// later sets the parts' requested quantities by position.
				listaComposicaoMedicaoMecanica.add(new Produto("002672-7","Medidor de Leite - MM","Medidor de Leite MM",0.0,1,"UN",null,"medidor-mecanico.png"));
				produtosPassoAtual.add(new Produto("MM","Medição Mecânica","Medição Mecânica",0.0,1,"UN",listaComposicaoMedicaoMecanica,"medidor-mecanico.png"));
			} else {
				// MEDIÇÃO MECÂNICA
				List<Produto> listaComposicaoMedicaoMecanica = new ArrayList<Produto>();
				listaComposicaoMedicaoMecanica.add(new Produto("002672-7","Medidor de Leite - MM","Medidor de Leite MM",0.0,1,"UN",null,"medidor-mecanico.png"));
				produtosPassoAtual.add(new Produto("MM","Medição Mecânica","Medição Mecânica",0.0,1,"UN",listaComposicaoMedicaoMecanica,"medidor-mecanico.png"));
				
				// MEDIÇÃO MECÂNICA COM EXTRAÇÃO
				List<Produto> listaComposicaoMedicaoMecanicaComExtracao = new ArrayList<Produto>();
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("002672-7","Medidor de Leite - MM","Medidor de Leite MM",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("004315-0","Braço de Serviço p/ Extrator Inox 2''","Braço de Serviço p/ Extrator Inox 2''",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("004605-1","Abraçadeira T Galvanizada p/ Contenção","Abraçadeira T Galvanizada p/ Contenção",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("003976-4","Suporte Braço Serviço Extrator","Suporte Braço Serviço Extrator",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("127606-9","Pistão","Pistão",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("004574-8","Válvula Fechamento Extrator Completa","Válvula Fechamento Extrator Completa",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("004554-3","Painel de Extração (só extração)","Painel de Extração (só extração)",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("128437-1","Eletroválvula 24V - 2 bobinas","Eletroválvula 24V - 2 bobinas",0.0,1,"UN",null,""));
				// Whatever colarTomadaMeia holds, this entry occupies position 8, keeping the
				// device, cap and hose at 9, 10 and 11.
				listaComposicaoMedicaoMecanicaComExtracao.add(colarTomadaMeia);
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("003755-9","Dispositivo p/ Braço Extrator","Dispositivo p/ Braço Extrator",0.0,1,"UN",null,""));
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("005401-1","Tampão p/ saída do Pulsador Eletrônico","Tampão p/ saída do Pulsador Eletrônico",0.0,1,"UN",null,""));
				// The hose is counted in metres ("MT"); Avançar sets it to 0.3 m per meter when
				// the required earlier entry is present.
				listaComposicaoMedicaoMecanicaComExtracao.add(new Produto("000159-7","Mangueira Principal do Vácuo Grossa","Mangueira Principal do Vácuo Grossa",0.0,0,"MT",null,""));				
				// The parent code "MMCE" is what restaurarConfiguracoes compares against to
				// recognise this option.
				produtosPassoAtual.add(new Produto("MMCE","Medição Mecânica com Extração","Medição Mecânica com Extração",0.0,1,"UN",listaComposicaoMedicaoMecanicaComExtracao,"medicao-mecanica-com-extracao.png"));

				// MEDIÇÃO ELETRÔNICA
				List<Produto> listaComposicaoMedicaoEletronica = new ArrayList<Produto>();
				// Positions 0 and 1 of the electronic composition are the two collars chosen
				// above.
				listaComposicaoMedicaoEletronica.add(colarTomadaUma); // -> Um
				listaComposicaoMedicaoEletronica.add(colarTomadaMeia); // -> Meio
				listaComposicaoMedicaoEletronica.add(new Produto("127570-4","Copo Medidor Eletrônico Completo","Copo Medidor Eletrônico Completo",0.0,1,"UN",null,""));
				// Position 3 is the panel used with rbMedidorOrd5000. restaurarConfiguracoes tells
				// the two meter models apart by whether this part's requested quantity is above
				// zero.
				listaComposicaoMedicaoEletronica.add(new Produto("128735-4","Painel Medidor de Leite Eletrônico ORD5000","Painel Medidor de Leite Eletrônico ORD5000",0.0,0,"UN",null,""));
				listaComposicaoMedicaoEletronica.add(new Produto("004605-1","Abraçadeira T Galvanizada p/ Contenção","Abraçadeira T Galvanizada p/ Contenção",0.0,0,"UN",null,""));
				listaComposicaoMedicaoEletronica.add(new Produto("128962-4","Suporte Painel Medidor Eletrônico","Suporte Painel Medidor Eletrônico",0.0,0,"UN",null,""));
				listaComposicaoMedicaoEletronica.add(new Produto("128964-0","Eletroválvula 24V - 1 bobina","Eletroválvula 24V - 1 bobina",0.0,1,"UN",null,""));
				// The power supply and its bracket sit at positions 7 and 8 in every branch. Only
				// the supply's code and description vary, by soAutomacao and by UF.
				if (soAutomacao) { // -> Se não vai a baixo tensão
					listaComposicaoMedicaoEletronica.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",0.0,0,"UN",null,""));
					listaComposicaoMedicaoEletronica.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0.0,0,"UN",null,""));
				} else {
					// The UF is upper-cased before the comparison, so "pr" and "PR" select the
					// same supply variant.
					if (registro.getUf().toUpperCase().equals("PR")) listaComposicaoMedicaoEletronica.add(new Produto("130222-1","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V",0.0,1,"UN",null,""));
					else listaComposicaoMedicaoEletronica.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",0.0,1,"UN",null,""));
					listaComposicaoMedicaoEletronica.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0.0,1,"UN",null,""));
					
				}
				// Positions 9 to 11 (device, cap, hose), together with 3 to 5, are the parts
				// Avançar fills for rbMedidorOrd5000.
				listaComposicaoMedicaoEletronica.add(new Produto("129112-2","Dispositivo p/ Medidor","Dispositivo p/ Medidor",0.0,0,"UN",null,""));
				listaComposicaoMedicaoEletronica.add(new Produto("005401-1","Tampão p/ saída do Pulsador Eletrônico","Tampão p/ saída do Pulsador Eletrônico",0.0,0,"UN",null,""));
				listaComposicaoMedicaoEletronica.add(new Produto("000159-7","Mangueira Principal do Vácuo Grossa","Mangueira Principal do Vácuo Grossa",0.0,0,"MT",null,""));
				// Positions 12 to 14 are the parts Avançar fills when rbMedidorOrd10000 is chosen.
				listaComposicaoMedicaoEletronica.add(new Produto("131825-0","Painel Medidor de Leite Eletrônico ORD10000","Painel Medidor de Leite Eletrônico ORD10000",0.0,0,"UN",null,""));
				listaComposicaoMedicaoEletronica.add(abracadeiraInjetadaOrd10000);
				listaComposicaoMedicaoEletronica.add(new Produto("132215-0","Suporte Inox do medidor Ord 10000","Suporte Inox do medidor Ord 10000",0.0,0,"UN",null,""));
				// The parent code "ME" is matched by restaurarConfiguracoes, and it triggers the
				// index-6 quantity give-back there.
				produtosPassoAtual.add(new Produto("ME","Medição Eletrônica","Medição Eletrônica",0.0,1,"UN",listaComposicaoMedicaoEletronica,"medicao-eletronica.png"));
				
				// MEDIÇÃO ELETRÔNICA COM EXTRAÇÃO
				List<Produto> listaComposicaoMedicaoEletronicaComExtracao = new ArrayList<Produto>();
				// Electronic with extraction layout: 0–1 collars, 2 cup, 3 closing valve, 4 panel,
				// 5 T-clamp, 6 one-coil valve, 7 arm, 8 arm bracket, 9 piston, 10 two-coil valve,
				// 11–12 supply pair, 13 device.
				listaComposicaoMedicaoEletronicaComExtracao.add(colarTomadaUma); // -> Um
				listaComposicaoMedicaoEletronicaComExtracao.add(colarTomadaMeia); // -> Meio
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("127570-4","Copo Medidor Eletrônico Completo","Copo Medidor Eletrônico Completo",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("127795-2","Válvula Fechamento Extrator","Válvula Fechamento Extrator",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("ESP_128735-4","Painel Medidor de Leite Eletrônico ORD5000","Painel Medidor de Leite Eletrônico ORD5000",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("004605-1","Abraçadeira T Galvanizada p/ Contenção","Abraçadeira T Galvanizada p/ Contenção",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("128964-0","Eletroválvula 24V - 1 bobina","Eletroválvula 24V - 1 bobina",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("004315-0","Braço de Serviço p/ Extrator Inox 2''","Braço de Serviço p/ Extrator Inox 2''",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("003976-4","Suporte Braço Serviço Extrator","Suporte Braço Serviço Extrator",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("127606-9","Pistão","Pistão",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("128437-1","Eletroválvula 24V - 2 bobinas","Eletroválvula 24V - 2 bobinas",0.0,1,"UN",null,""));
				if (soAutomacao) { // -> Se não vai a baixo tensão
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",0.0,0,"UN",null,""));
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0.0,0,"UN",null,""));
				} else { 
					if (registro.getUf().toUpperCase().equals("PR")) listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("130222-1","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V",0.0,1,"UN",null,""));
					else listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",0.0,1,"UN",null,""));
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0.0,1,"UN",null,""));
					
				}
				// The inox clamp that follows is added only for the three listed milk-tube codes.
				// When one matched, it sits at 14 and the cap and hose sit at 15 and 16, the
				// positions Avançar writes.
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("003755-9","Dispositivo p/ Braço Extrator","Dispositivo p/ Braço Extrator",0.0,1,"UN",null,""));
				// Combo de abraçadeiras inox para válvula no tubo de leite
				if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("003517-3")) { // -> Se bitola tubo leite 50mm selecionada
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("129403-2","Abraçadeira Inox p/ válvula de fechamento 50mm","Abraçadeira Inox p/ válvula de fechamento 50mm",0.0,0,"UN",null,""));
				} else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128813-0")) { // -> Se bitola tubo leite 60mm selecionada
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("130326-0","Abraçadeira Inox p/ válvula de fechamento 60mm","Abraçadeira Inox p/ válvula de fechamento 60mm",0.0,0,"UN",null,""));
				} else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128799-0")) { // -> Se bitola tubo leite 75mm selecionada
					listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("129404-0","Abraçadeira Inox p/ válvula de fechamento 75mm","Abraçadeira Inox p/ válvula de fechamento 75mm",0.0,0,"UN",null,""));
				}
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("005401-1","Tampão p/ saída do Pulsador Eletrônico","Tampão p/ saída do Pulsador Eletrônico",0.0,1,"UN",null,""));
				listaComposicaoMedicaoEletronicaComExtracao.add(new Produto("000159-7","Mangueira Principal do Vácuo Grossa","Mangueira Principal do Vácuo Grossa",0.0,0,"MT",null,""));
				// Code "MECE" identifies this option both in restaurarConfiguracoes and in the
				// index-6 give-back.
				produtosPassoAtual.add(new Produto("MECE","Medição Eletrônica com Extração","Medição Eletrônica com Extração",0.0,1,"UN",listaComposicaoMedicaoEletronicaComExtracao,"medicao-eletronica-com-extracao.png"));
				
				// SÓ EXTRAÇÃO
				List<Produto> listaComposicaoExtracao = new ArrayList<Produto>();
				// Extraction-only layout: 0–6 extraction parts, 7–8 supply pair, 9 the ½'' collar,
				// 10 device, then the optional inox clamp at 11, the cap at 12 and the hose at 13.
				listaComposicaoExtracao.add(new Produto("004315-0","Braço de Serviço p/ Extrator Inox 2''","Braço de Serviço p/ Extrator Inox 2''",0.0,1,"UN",null,""));
				listaComposicaoExtracao.add(new Produto("004605-1","Abraçadeira T Galvanizada p/ Contenção","Abraçadeira T Galvanizada p/ Contenção",0.0,1,"UN",null,""));
				listaComposicaoExtracao.add(new Produto("003976-4","Suporte Braço Serviço Extrator","Suporte Braço Serviço Extrator",0.0,1,"UN",null,""));
				listaComposicaoExtracao.add(new Produto("127606-9","Pistão","Pistão",0.0,1,"UN",null,""));
				listaComposicaoExtracao.add(new Produto("004574-8","Válvula Fechamento Extrator Completa","Válvula Fechamento Extrator Completa c/ Eletrodo e Membrana",0.0,1,"UN",null,""));
				listaComposicaoExtracao.add(new Produto("004554-3","Painel de Extração (só extração)","Painel de Extração (só extração)",0.0,1,"UN",null,""));
				listaComposicaoExtracao.add(new Produto("128437-1","Eletroválvula 24V - 2 bobinas","Eletroválvula 24V - 2 bobinas",0.0,1,"UN",null,""));
				if (soAutomacao) { // -> Se não vai a baixo tensão
					listaComposicaoExtracao.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",0.0,0,"UN",null,""));
					listaComposicaoExtracao.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0.0,0,"UN",null,""));
				} else {
					if (registro.getUf().toUpperCase().equals("PR")) listaComposicaoExtracao.add(new Produto("130222-1","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V","Fonte p/ Pulsador Eletrônico 24V / 10A 220/254V",0.0,1,"UN",null,""));
					else listaComposicaoExtracao.add(new Produto("000336-0","Fonte p/ Pulsador Eletrônico 24V / 10A","Fonte p/ Pulsador Eletrônico 24V / 10A",0.0,1,"UN",null,""));
					listaComposicaoExtracao.add(new Produto("004392-3","Suporte p/ Fonte","Suporte p/ Fonte (inox)",0.0,1,"UN",null,""));
					
				}
				listaComposicaoExtracao.add(colarTomadaMeia);
				listaComposicaoExtracao.add(new Produto("003755-9","Dispositivo p/ Braço Extrator","Dispositivo p/ Braço Extrator",0.0,1,"UN",null,""));
				// Combo de abraçadeiras inox para válvula no tubo de leite
				if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("003517-3")) { // -> Se bitola tubo leite 50mm selecionada
					listaComposicaoExtracao.add(new Produto("129403-2","Abraçadeira Inox p/ válvula de fechamento 50mm","Abraçadeira Inox p/ válvula de fechamento 50mm",0.0,0,"UN",null,""));
				} else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128813-0")) { // -> Se bitola tubo leite 60mm selecionada
					listaComposicaoExtracao.add(new Produto("130326-0","Abraçadeira Inox p/ válvula de fechamento 60mm","Abraçadeira Inox p/ válvula de fechamento 60mm",0.0,0,"UN",null,""));
				} else if (produtosSelecionados.get(posTubInoxLeite).getCodigo().equals("128799-0")) { // -> Se bitola tubo leite 75mm selecionada
					listaComposicaoExtracao.add(new Produto("129404-0","Abraçadeira Inox p/ válvula de fechamento 75mm","Abraçadeira Inox p/ válvula de fechamento 75mm",0.0,0,"UN",null,""));
				}
				listaComposicaoExtracao.add(new Produto("005401-1","Tampão p/ saída do Pulsador Eletrônico","Tampão p/ saída do Pulsador Eletrônico",0.0,1,"UN",null,""));
				listaComposicaoExtracao.add(new Produto("000159-7","Mangueira Principal do Vácuo Grossa","Mangueira Principal do Vácuo Grossa",0.0,0,"MT",null,""));
				// Code "SO" identifies the extraction-only option in restaurarConfiguracoes.
				produtosPassoAtual.add(new Produto("SO","Extração","Extração",0.0,1,"UN",listaComposicaoExtracao,"extracao.png"));
				
				// CENTRALIZADOR DE ORDENHA COM SOFTWARE DE GERENCIAMENTO (COMPLETO)
				List<Produto> listaComposicaoCentralizador = new ArrayList<Produto>();
				// The centralizer at index 5 carries a router bracket in its composition; Avançar
				// appends it only for "Sistema Completo".
				listaComposicaoCentralizador.add(new Produto("000451-0","Suporte de Roteador","Suporte de Roteador",0.0,1,"UN",null,""));
				produtosPassoAtual.add(new Produto("129824-0","Centralizador de Ordenha","Centralizador de Ordenha",0.0,1,"UN",listaComposicaoCentralizador,""));
				// Index 6 is the software appended with "Sistema Completo".
				produtosPassoAtual.add(new Produto("130176-4","Software de Gerenciamento SySMAX Plus","Software de Gerenciamento SySMAX Plus",0.0,1,"UN",null,""));
				
				// SOFTWARE DE GERENCIAMENTO
				produtosPassoAtual.add(new Produto("130177-2","Software de Gerenciamento SySMAX Ordenha","Software de Gerenciamento SySMAX Ordenha",0.0,1,"UN",null,""));
				produtosPassoAtual.add(new Produto("130178-0","Aplicativo p/ Celular SySMAX Mobile","Aplicativo p/ Celular SySMAX Mobile",0.0,1,"UN",null,""));
				
				// TUBO GALV e ABRAÇADEIRA U
				produtosPassoAtual.add(new Produto("001642-0","Tubo Galvanizado","Tubo Galvanizado",0.0,0,"UN",null,"")); // -> Quantidade em tubos de 6M
				// Index 10 takes its quantity straight from spQuantAbracadeiraU.
				produtosPassoAtual.add(new Produto("001367-6","Abraçadeira U Galvanizada","Abraçadeira U Galvanizada",0.0,0,"UN",null,""));
			}
		} catch (Exception e) {
			// This method can run inside doInBackground, so the error dialog is queued to the
			// event thread. A null produtosPassoAtual makes montarTelaPasso5 open Passo4Cuba
			// instead of this screen.
			e.printStackTrace();
			SwingUtilities.invokeLater(new Runnable() {
        		@Override
        		public void run() {
        			JOptionPane.showMessageDialog(null,"Problema ao formar a lista dos produtos deste passo; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
        		    produtosPassoAtual = null;
        		    dialogCarregando.dispose();
        		}
        	});
		}
	}
		
	/** 
	 * Método para carregar os itens do menu principal da janela de acordo com o passo que o usuário está.
	 */
	private void montarTelaPasso5() {
		try {
			// Both content panels are emptied so nothing from the previous step remains; updateUI
			// refreshes them before new components are added.
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();
			painelConteudo.removeAll();
			painelConteudo.updateUI();
			
			// A null list means building the catalogue failed, so the wizard goes back to the cuba
			// step rather than showing a step without products.
			if (produtosPassoAtual == null) new Passo4Cuba(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso4Cuba();
			else {
			
			lbtitulo = new JLabel("Passo 5/8:  MEDIÇÃO e GERENCIAMENTO",JLabel.CENTER);
			lbtitulo.setFont(new Font("Arial",Font.BOLD,20));
			lbtitulo.setBackground(new Color(46,90,117));
			lbtitulo.setOpaque(true);
			lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.GRAY,Color.BLACK));
			lbtitulo.setPreferredSize(new Dimension(largura-50,45));
			
			// Elementos do painel da Medição
	      	rbMedicaoSim = new JRadioButton("Sim");
	      	rbMedicaoSim.setFont(new Font("",Font.PLAIN,14));
	      	// Metering starts as "Sim". Both Sim/Não buttons report to actionPerformed, which
	      	// enables or disables everything that depends on metering.
	      	rbMedicaoSim.setSelected(true);
	      	rbMedicaoSim.addActionListener(this);
	      	
	      	rbMedicaoNao = new JRadioButton("Não");
	      	rbMedicaoNao.setFont(new Font("",Font.PLAIN,14));
	      	rbMedicaoNao.setSelected(false);
	      	rbMedicaoNao.addActionListener(this);
	      	
	      	groupRBMedicaoSimNao = new ButtonGroup();
	      	groupRBMedicaoSimNao.add(rbMedicaoSim); groupRBMedicaoSimNao.add(rbMedicaoNao);
	      	
	      	lbQuantMedidores = new JLabel("Quant:");
	      	lbQuantMedidores.setFont(new Font("",Font.BOLD,14));
	      	
	      	// Combo da seleção inicial dos medidores
			List<String> quantMedidores = new ArrayList<String>();
			// Meter-count choices run from "1" to quantConjuntos as strings; for example, 8 gives
			// "1".."8". SpinnerListModel rejects an empty list, so a quantConjuntos below 1 throws
			// here and ends in the catch at the bottom.
			for (int i=1;i<=quantConjuntos;i++) quantMedidores.add(""+i);
			SpinnerListModel modelMedidores = new SpinnerListModel(quantMedidores);
			spQuantMedidores = new JSpinner(modelMedidores);
			spQuantMedidores.setPreferredSize(new Dimension(50,7));
			// Starts at the highest choice. The value must be a string that is in the list, since
			// SpinnerListModel.setValue rejects anything else.
			spQuantMedidores.setValue(""+quantConjuntos);
			// Each change is copied into the U-clamp spinner by SpinnerListener while the clamp
			// box is enabled.
			spQuantMedidores.addChangeListener(new SpinnerListener());
			
			// The full layout has metering, management and tube/clamp panels; the else branch
			// builds only the mechanical metering panel.
			if (!isTauraSelected) {
				// TÍTULO DA SEÇÃO MEDIÇÃO E EXTRAÇÃO
				lbTituloMedicao = new JLabel("Medição e Extração"); lbTituloMedicao.setFont(new Font("",Font.BOLD,14));
				
				// OPÇÕES MEDIÇÃO
				rbMedicaoMecanica = new JRadioButton("Medição Mecânica"); rbMedicaoMecanica.setFont(new Font("",Font.PLAIN,14)); rbMedicaoMecanica.addActionListener(this);
				rbMedicaoMecanicaComExtracao = new JRadioButton("Medição Mecânica com Extração"); rbMedicaoMecanicaComExtracao.setFont(new Font("",Font.PLAIN,14)); rbMedicaoMecanicaComExtracao.addActionListener(this);
				rbMedicaoEletronica = new JRadioButton("Medição Eletrônica"); rbMedicaoEletronica.setFont(new Font("",Font.PLAIN,14)); rbMedicaoEletronica.addActionListener(this);
				// Both meter-model buttons start disabled because the initial option is electronic
				// with extraction; choosing rbMedicaoEletronica enables them.
				rbMedidorOrd5000 = new JRadioButton("Medidor ORD5000"); rbMedidorOrd5000.setFont(new Font("",Font.PLAIN,14)); rbMedidorOrd5000.setEnabled(false); rbMedidorOrd5000.addActionListener(this);
				rbMedidorOrd10000 = new JRadioButton("Medidor ORD10000"); rbMedidorOrd10000.setFont(new Font("",Font.PLAIN,14)); rbMedidorOrd10000.setEnabled(false); rbMedidorOrd10000.addActionListener(this);
				// This is the default option, and the initial image set below shows the same
				// option, so picture and selection agree before any click.
				rbMedicaoEletronicaComExtracao = new JRadioButton("Medição Eletrônica com Extração"); rbMedicaoEletronicaComExtracao.setFont(new Font("",Font.PLAIN,14)); rbMedicaoEletronicaComExtracao.setSelected(true); rbMedicaoEletronicaComExtracao.addActionListener(this);
				rbSoExtracao = new JRadioButton("Somente Extração"); rbSoExtracao.setFont(new Font("",Font.PLAIN,14)); rbSoExtracao.addActionListener(this);
	
				// One group for the five metering options, so at most one is selected at a time;
				// the two meter models get their own group.
				groupRBMedicao = new ButtonGroup();
				groupRBMedicao.add(rbMedicaoMecanica);
				groupRBMedicao.add(rbMedicaoMecanicaComExtracao);
				groupRBMedicao.add(rbMedicaoEletronica);
				groupRBMedicao.add(rbMedicaoEletronicaComExtracao);
				groupRBMedicao.add(rbSoExtracao);
				
				// Elementos para configurar o medidor
				groupRBMedidores = new ButtonGroup();
				groupRBMedidores.add(rbMedidorOrd5000);
				groupRBMedidores.add(rbMedidorOrd10000);
				
				pnMedicao = new JPanel(new MigLayout());
				
				lbImagemMedicao = new JLabel();
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));
				
				pnMedicao.add(lbTituloMedicao,"span 2,wrap");
				pnMedicao.add(rbMedicaoSim,"span 2,wrap");
				pnMedicao.add(rbMedicaoMecanica,"span 2,gapleft 20,wrap");
				pnMedicao.add(rbMedicaoMecanicaComExtracao,"span 2,gapleft 20,wrap");
				pnMedicao.add(rbMedicaoEletronica,"span 2,gapleft 20,wrap");
				pnMedicao.add(rbMedidorOrd5000,"span 2,gapleft 40,wrap");
				pnMedicao.add(rbMedidorOrd10000,"span 2,gapleft 40,gapbottom 7,wrap");
				pnMedicao.add(rbMedicaoEletronicaComExtracao,"span 2,gapleft 20,wrap");
				pnMedicao.add(rbSoExtracao,"span 2,gapleft 20,wrap");
				pnMedicao.add(lbQuantMedidores,"gaptop 7,gapbottom 7,gapleft 20");
				pnMedicao.add(spQuantMedidores,"wrap");
				// Without "Não" on the panel, soAutomacao mode always appends a metering product
				// on Avançar.
				if (!soAutomacao) pnMedicao.add(rbMedicaoNao,"span 2,wrap");
				pnMedicao.add(lbImagemMedicao,"span 2,wrap");

				pnMedicao.setPreferredSize(new Dimension(220,400));
				
				// ELEMENTOS ADICIONAIS (CENTRALIZADOR e SOFTWARE DE GERENCIAMENTO)
				lbTituloGerenciamento = new JLabel("Comunicação e Gerenciamento"); lbTituloGerenciamento.setFont(new Font("",Font.BOLD,14));
				
				// OPÇÕES GERENCIAMENTO
		      	rbGerenciamentoSim = new JRadioButton("Sim");
		      	rbGerenciamentoSim.setFont(new Font("",Font.PLAIN,14));
		      	// Management starts as "Sim" with "Sistema Completo", which the default
		      	// electronic-with-extraction option allows.
		      	rbGerenciamentoSim.setSelected(true);
		      	rbGerenciamentoSim.addActionListener(this);
			      	
		      	rbGerenciamentoNao = new JRadioButton("Não");
		      	rbGerenciamentoNao.setFont(new Font("",Font.PLAIN,14));
		      	rbGerenciamentoNao.setSelected(false);
		      	rbGerenciamentoNao.addActionListener(this);
		      	
		      	groupRBGerenciamentoSimNao = new ButtonGroup();
		      	groupRBGerenciamentoSimNao.add(rbGerenciamentoSim); groupRBGerenciamentoSimNao.add(rbGerenciamentoNao);
		      	
		      	rbGerenciamentoCompleto = new JRadioButton("Sistema Completo");
				rbGerenciamentoCompleto.setFont(new Font("",Font.PLAIN,14));
				rbGerenciamentoCompleto.setSelected(true);
				rbGerenciamentoCompleto.addActionListener(this);
				
				rbGerenciamentoSoftware = new JRadioButton("Apenas Software");
				rbGerenciamentoSoftware.setFont(new Font("",Font.PLAIN,14));
				rbGerenciamentoSoftware.addActionListener(this);
				
				groupRBGerenciamento = new ButtonGroup();
				groupRBGerenciamento.add(rbGerenciamentoCompleto);
				groupRBGerenciamento.add(rbGerenciamentoSoftware);
				
				pnGerenciamento = new JPanel(new MigLayout());
				
				lbImagemGerenciamento = new JLabel();
				lbImagemGerenciamento.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/gerenciamento.png")));
				
		      	pnGerenciamento.add(lbTituloGerenciamento,"wrap");
		      	pnGerenciamento.add(rbGerenciamentoSim,"wrap");
		      	pnGerenciamento.add(rbGerenciamentoCompleto,"gapleft 20,wrap");
				pnGerenciamento.add(rbGerenciamentoSoftware,"gapleft 20,wrap");
		      	pnGerenciamento.add(rbGerenciamentoNao,"wrap");
		      	pnGerenciamento.add(lbImagemGerenciamento,"wrap");
		      	
		      	pnGerenciamento.setPreferredSize(new Dimension(220,400));
		      	
				// ADICIONAIS (TUBO GALVANIZADO e ABRAÇADEIRA U)
				lbTituloTuboAbracadeira = new JLabel("Tubo Galv. / Abraçadeira U"); lbTituloTuboAbracadeira.setFont(new Font("",Font.BOLD,14));
				
				// The tube box is ticked at start; the action handlers untick and disable it for
				// options that do not use the extras.
				checkTuboGalvanizado = new JCheckBox("Tubo Galvanizado 1 1/4'' - MT:");
				checkTuboGalvanizado.setFont(new Font("",Font.PLAIN,14));
				checkTuboGalvanizado.setSelected(true);
				checkTuboGalvanizado.addActionListener(this);
				
				// Combo de quantidade do tubo galvanizado
				List<String> quantTuboGalvanizado = new ArrayList<String>();
				// Lengths in metres in steps of 6: "6", "12" … "96", which is 16 values. A new
				// SpinnerListModel starts at its first element, "6".
				for (int i=6;i<=100;i+=6) quantTuboGalvanizado.add(""+i);
				SpinnerListModel modelTuboGalvanizado = new SpinnerListModel(quantTuboGalvanizado);
				spQuantTuboGalvanizado = new JSpinner(modelTuboGalvanizado);
				// For example, quantConjuntos 8 starts the tube spinner at "12", while 5 leaves it
				// at "6".
				spQuantTuboGalvanizado.setPreferredSize(new Dimension(50,7)); if (quantConjuntos>=6) spQuantTuboGalvanizado.setValue("12"); // -> Default de 12M => se tiver 6 ou mais conjuntos
				
				lbImagemTuboGalvanizado = new JLabel();
				lbImagemTuboGalvanizado.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/tubo-galvanizado.png")));
				
				checkAbracadeiraU = new JCheckBox("Abraçadeira U Galvanizada:");
				checkAbracadeiraU.setFont(new Font("",Font.PLAIN,14));
				checkAbracadeiraU.setSelected(true);
				checkAbracadeiraU.addActionListener(this);
				
				// Combo de quantidade de abraçadeiras U galvanizadas
				List<String> quantAbracadeiraU = new ArrayList<String>();
				for (int i=1;i<=50;i++) quantAbracadeiraU.add(""+i);
				SpinnerListModel modelAbracadeiraU = new SpinnerListModel(quantAbracadeiraU);
				spQuantAbracadeiraU = new JSpinner(modelAbracadeiraU);
				// The clamp list covers "1" to "50", so a quantConjuntos outside that range makes
				// setValue throw and the screen-building catch reports it.
				spQuantAbracadeiraU.setPreferredSize(new Dimension(50,7)); spQuantAbracadeiraU.setValue(""+quantConjuntos); // -> Default inicial de acordo com a quantidade de conjuntos
				
				lbImagemAbracadeiraU = new JLabel();
				lbImagemAbracadeiraU.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/abracadeiraU.png")));
				
				// The two images live in their own panel so the checkbox handlers can remove and
				// re-add each one on its own.
				pnImagensTuboAbracadeira = new JPanel(new MigLayout());
				pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado,"wrap"); pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");
				
				pnTuboAbracadeira = new JPanel(new MigLayout());
				pnTuboAbracadeira.add(lbTituloTuboAbracadeira,"wrap");
				pnTuboAbracadeira.add(checkTuboGalvanizado); pnTuboAbracadeira.add(spQuantTuboGalvanizado,"wrap");
				pnTuboAbracadeira.add(checkAbracadeiraU); pnTuboAbracadeira.add(spQuantAbracadeiraU,"wrap");
				pnTuboAbracadeira.add(pnImagensTuboAbracadeira);
			} else {
				// In the single-panel layout the option buttons, the meter-model group and the
				// other two panels are never created, so they stay null; the shared handlers guard
				// them with isTauraSelected.
				lbTituloMedicao = new JLabel("Medição Mecânica"); lbTituloMedicao.setFont(new Font("",Font.BOLD,14));
				
				pnMedicao = new JPanel(new MigLayout());
				
				lbImagemMedicao = new JLabel();
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-mecanico.png")));
				
				pnMedicao.add(lbTituloMedicao,"span 2,wrap");
				pnMedicao.add(rbMedicaoSim,"span 2,wrap");
				pnMedicao.add(lbQuantMedidores,"gapleft 20");
				pnMedicao.add(spQuantMedidores,"wrap");
				// In this layout "Não" is placed on the panel whether or not soAutomacao is set.
				pnMedicao.add(rbMedicaoNao,"span 2,wrap");
				pnMedicao.add(lbImagemMedicao,"span 2,gaptop 30,wrap");
				
				pnMedicao.setPreferredSize(new Dimension(220,400));
			}
			
      		// Botões da tela principal
      		btVoltar = new JButton("  Voltar    ",new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
			btVoltar.setFont(new Font("",Font.BOLD,18));
			// Voltar, Avançar and Produtos Adicionados all report to this class's actionPerformed.
			btVoltar.addActionListener(this);
			
			btAvancar = new JButton("  Avançar  ",new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
			btAvancar.setFont(new Font("",Font.BOLD,18)); btAvancar.setHorizontalTextPosition(JButton.LEFT);
			btAvancar.addActionListener(this);
			
			btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ",new ImageIcon(getClass().getResource("/imagens/iconeVisualizar.png")));
			btProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,16));
			btProdutosJaAdicionados.addActionListener(this);
			
			// Formação e montagem da tela principal
			painelPaineis = new JPanel(new MigLayout());
			
			if (!isTauraSelected) {
				// The left gap centres about 1000 px of panels in the scroll width; for example,
				// largura 1366 gives (1366-50-1000)/2 = 158.
				painelPaineis.add(pnMedicao,"aligny top,gapleft "+((largura-50-1000)/2)+",gapright 40");
				painelPaineis.add(pnGerenciamento,"aligny top,gapright 40");
				painelPaineis.add(pnTuboAbracadeira,"aligny top,wrap");
			} else {
				// Same centring for the single 220 px panel; for example, 1366 gives
				// (1366-50-220)/2 = 548.
				painelPaineis.add(pnMedicao,"aligny top,gapleft "+((largura-50-220)/2)+",gapright 20");
			}
			
			scrollConteudo = new JScrollPane(painelPaineis);
			scrollConteudo.setPreferredSize(new Dimension(largura-50,altura-300));
			scrollConteudo.getVerticalScrollBar().setUnitIncrement(16); scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);
			
			painelPaineis.setOpaque(false);
			// Makes the panels and their direct children transparent, two levels deep, so the
			// surrounding background shows through. The casts require every one of those
			// components to be a JComponent.
			Component[] c = painelPaineis.getComponents();
			for (int j=0;j<c.length;j++) {
				((JComponent)c[j]).setOpaque(false);
				Component c2[] = ((JComponent)c[j]).getComponents();
				for (int j2=0;j2<c2.length;j2++) {
					((JComponent)c2[j2]).setOpaque(false);
				}
			}
			
			// The title and the scroll pane go into painelConteudo, which is itself added to
			// painelConteudoMestre below.
			painelConteudo.add(lbtitulo,"align center,gapbottom 10,wrap");
			painelConteudo.add(scrollConteudo,"align center,wrap");
			
			// User types 0 and 1 get a three-column row with the products button between Voltar
			// and Avançar; every other type gets only the two navigation buttons.
			if (registro.getTipoUsuario()==0 || registro.getTipoUsuario()==1) {
				painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
				// The gap is 27.5% of the width; for example, 1366 gives (int)375.65 = 375 px.
				painelConteudoMestre.add(btVoltar,"align left,gapright "+(int)(largura*0.275));
				painelConteudoMestre.add(btProdutosJaAdicionados,"align center");
				painelConteudoMestre.add(btAvancar,"align right");
			} else {
				painelConteudoMestre.add(painelConteudo,"span 2,align center,wrap");
				painelConteudoMestre.add(btVoltar,"align left,gapright 200");
				painelConteudoMestre.add(btAvancar,"align right");
			}
			
			// Habilitando e desabilitando as etapas do lado esquerdo
			bt_unfinal.setEnabled(false);
			// Greys out the sidebar steps that are disabled here and marks the metering step as
			// current by clearing its background.
			bt_unfinal.setBackground(new Color(0,0,0,100));
			bt_cuba.setEnabled(false);
			bt_cuba.setBackground(new Color(0,0,0,100));
			bt_medicao.setEnabled(true);
			bt_medicao.setBackground(null);
			bt_conjuntos.setEnabled(false);
			bt_conjuntos.setBackground(new Color(0,0,0,100));
			
			// Refreshes both panels after all components are in place, before the restore below
			// changes their states.
			painelConteudo.updateUI();
			painelConteudoMestre.updateUI();
				
			// Restores choices when a saved configuration was opened, or when produtosSelecionados
			// already holds exactly the slots of steps 1 to 5, which is the case after this step's
			// Avançar has run and the user returns here.
			if (abriuConfiguracaoAnterior) restaurarConfiguracoes();
			else if (produtosSelecionados.size()==(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4+quantItensPasso5)) restaurarConfiguracoes();
			
			}
		} catch (Exception e) {
			// Any failure while building, such as a spinner value outside its list, is reported
			// and the partly built screen is left as is.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao montar a tela deste passo; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
		}
	}
		
	/** 
	 * Método para visualizar os produtos já adicionados nesta configuração 
	 */
	private void formarTelaProdutosJaAdicionados() {
		try {		
			JTable tbProdutosJaAdicionados = null;
			JScrollPane scrollProdutosJaAdicionados = null;
			
			// Descobrindo a quantidade de itens nulos do arraylist
        	int quantNull=0;
        	// Null entries are counted first so the table array has one row per real product; for
        	// example, 20 entries with 7 nulls give 13 rows.
        	for (Produto produto:produtosSelecionados)	if (produto==null) quantNull++;
			
			String[] colunas = new String[] {"Produto","Quant"};
			String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
			int i=0;
			for (Produto produto:produtosSelecionados) {
				if (produto!=null) {
					dados[i][0]=produto.getDescricao();
					// The quantity is formatted by nfNormal, followed by two spaces and the
					// product's unit such as "UN" or "MT".
					dados[i][1]=nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
					i++;
				}
			}
				
			// The anonymous model overrides isCellEditable so no cell can be edited from the
			// table.
			TableModel modelo = new DefaultTableModel(dados,colunas) {public boolean isCellEditable(int row,int column) {return false;}};
			tbProdutosJaAdicionados = new JTable(modelo);
			
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500,400));
			
			// With AUTO_RESIZE_OFF the preferred column widths set below are kept, and the
			// horizontal scroll bar appears when they exceed the view.
			tbProdutosJaAdicionados.setRowHeight(25); tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));
			
			// Alinhando o cabeçalho e o conteúdo no centro (como o JTable tem comportamentos diferentes, tem que fazer separado)
			DefaultTableCellRenderer cellRender=new DefaultTableCellRenderer(); cellRender.setHorizontalAlignment(SwingConstants.CENTER);
			// One centring renderer is shared by the cells and headers of every column; widths
			// start at 120, and the product column is widened to 380 right after the loop.
			for (int numCol=0;numCol<tbProdutosJaAdicionados.getColumnCount();numCol++) {
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
			}
			tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);
			
			scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			btFecharProdutosJaAdicionados = new JButton("  Fechar    ",new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
			btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15));
			// Fechar re-enables the three buttons that were disabled when the window opened, then
			// disposes the window.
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
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());
			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.setSize(550,500);
			// Placed 20% of largura from the left edge and 100 px from the top.
			frameProdutosJaAdicionados.setLocation((int)(largura*0.20),100);
			// Closing from the title bar disposes the window. This listener restores the buttons
			// that the Fechar button would.
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent ev) {
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
				}
			});
			// Disposing on close, together with the window listener above, leaves the same state
			// as the Fechar button.
			frameProdutosJaAdicionados.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frameProdutosJaAdicionados.setResizable(false);
			
			frameProdutosJaAdicionados.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/** 
	 * Classe para acompanhar a quantidade de medidores (ajusta a quantidade de abraçadeiras U)
	 */
	class SpinnerListener implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			try {
				// Copies the value only while the clamp box is enabled, so a disabled clamp row
				// keeps its own count; for example, moving meters to 3 sets the clamp spinner to
				// "3". A value the clamp list lacks throws, and the error is only printed.
				if (checkAbracadeiraU.isEnabled()) {
					// Spinner values are strings, hence the cast and the parse.
					int quantMedidores = Integer.parseInt((String)spQuantMedidores.getValue());
					spQuantAbracadeiraU.setValue(""+quantMedidores);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Método para escutar os eventos feitos pelo usuário
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Turning metering back on re-enables the options and rebuilds the dependent controls from
		// whichever option is still selected, since "Não" disabled them without changing that
		// selection.
		if (e.getSource()==rbMedicaoSim) {
			spQuantMedidores.setEnabled(true);
			if (!isTauraSelected) {
				rbMedicaoMecanica.setEnabled(true);
				rbMedicaoMecanicaComExtracao.setEnabled(true);
				rbMedicaoEletronica.setEnabled(true);
				rbMedicaoEletronicaComExtracao.setEnabled(true);
				rbSoExtracao.setEnabled(true);
				
				// Only the electronic options reopen management, and "Sistema Completo" is
				// re-enabled only while rbMedidorOrd5000 is selected.
				if (rbMedicaoEletronica.isSelected() || rbMedicaoEletronicaComExtracao.isSelected()) {
					rbGerenciamentoSim.setEnabled(true); rbGerenciamentoSim.setSelected(true);
					rbGerenciamentoNao.setEnabled(true);
					if (rbMedidorOrd5000.isSelected()) rbGerenciamentoCompleto.setEnabled(true);
					rbGerenciamentoSoftware.setEnabled(true);
					// Adding a label already in the panel moves it to the end instead of
					// duplicating it, and removing one that is absent does nothing, so these add
					// and remove calls can repeat safely in any order.
					pnGerenciamento.add(lbImagemGerenciamento,"wrap");
					pnGerenciamento.updateUI();
				}
				
				// Tube and clamp apply to every option except plain mechanical metering.
				if (rbMedicaoMecanicaComExtracao.isSelected() || rbMedicaoEletronica.isSelected() || rbMedicaoEletronicaComExtracao.isSelected() || rbSoExtracao.isSelected()) {
					checkTuboGalvanizado.setEnabled(true); checkTuboGalvanizado.setSelected(true); spQuantTuboGalvanizado.setEnabled(true);
					pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado,"wrap"); 
					checkAbracadeiraU.setEnabled(true); checkAbracadeiraU.setSelected(true); spQuantAbracadeiraU.setEnabled(true);
					pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");
				} else {
					checkTuboGalvanizado.setEnabled(false); checkTuboGalvanizado.setSelected(false); spQuantTuboGalvanizado.setEnabled(false);
					pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado); 
					checkAbracadeiraU.setEnabled(false); checkAbracadeiraU.setSelected(false); spQuantAbracadeiraU.setEnabled(false);
					pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
				}
				
				// The meter-model buttons stay enabled only while rbMedicaoEletronica is the
				// chosen option.
				if (rbMedicaoEletronica.isSelected()) { // -> Medidores só habilitados para medição eletrônica
					rbMedidorOrd5000.setEnabled(true); rbMedidorOrd10000.setEnabled(true);
				} else {
					rbMedidorOrd5000.setEnabled(false); rbMedidorOrd10000.setEnabled(false);
				}
				// Makes sure a meter model is selected, falling back to rbMedidorOrd5000 when
				// neither is.
				if (!rbMedidorOrd5000.isSelected() && !rbMedidorOrd10000.isSelected()) rbMedidorOrd5000.setSelected(true);
			}
			// Puts the image back, since "Não" removed it, this time with a 30 px top gap.
			pnMedicao.add(lbImagemMedicao,"span 2,gaptop 30,wrap");
			pnMedicao.updateUI();
		}
		
		// Disables everything below "Sim" and forces management to "Não", since management and the
		// extras depend on metering; the chosen option is kept so "Sim" can restore it.
		if (e.getSource()==rbMedicaoNao) {
			spQuantMedidores.setEnabled(false);
			if (!isTauraSelected) {
				rbMedicaoMecanica.setEnabled(false);
				rbMedicaoMecanicaComExtracao.setEnabled(false);
				rbMedicaoEletronica.setEnabled(false); rbMedidorOrd5000.setEnabled(false); rbMedidorOrd10000.setEnabled(false);
				rbMedicaoEletronicaComExtracao.setEnabled(false); 
				rbSoExtracao.setEnabled(false);
				rbGerenciamentoSim.setEnabled(false); rbGerenciamentoNao.setEnabled(false); rbGerenciamentoNao.setSelected(true); rbGerenciamentoCompleto.setEnabled(false); rbGerenciamentoSoftware.setEnabled(false);
				pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
				checkTuboGalvanizado.setEnabled(false); checkTuboGalvanizado.setSelected(false); spQuantTuboGalvanizado.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
				checkAbracadeiraU.setEnabled(false); checkAbracadeiraU.setSelected(false); spQuantAbracadeiraU.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
			}
			pnMedicao.remove(lbImagemMedicao); pnMedicao.updateUI();
		}
		
		// Mechanical metering has no management, tube or clamp: all are disabled and unticked, and
		// their images are removed.
		if (e.getSource()==rbMedicaoMecanica) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-mecanico.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			
			rbMedidorOrd5000.setEnabled(false); rbMedidorOrd10000.setEnabled(false);
			rbGerenciamentoSim.setEnabled(false); rbGerenciamentoNao.setEnabled(false); rbGerenciamentoNao.setSelected(true); rbGerenciamentoCompleto.setEnabled(false); rbGerenciamentoSoftware.setEnabled(false);
			pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
			checkTuboGalvanizado.setEnabled(false); checkTuboGalvanizado.setSelected(false); spQuantTuboGalvanizado.setEnabled(false);
			pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
			checkAbracadeiraU.setEnabled(false); checkAbracadeiraU.setSelected(false); spQuantAbracadeiraU.setEnabled(false);
			pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
		}
		
		// With extraction there is still no management, but tube and clamp are offered and ticked
		// again.
		if (e.getSource()==rbMedicaoMecanicaComExtracao) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-mecanica-com-extracao.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			
			rbMedidorOrd5000.setEnabled(false); rbMedidorOrd10000.setEnabled(false);
			rbGerenciamentoSim.setEnabled(false); rbGerenciamentoNao.setEnabled(false); rbGerenciamentoNao.setSelected(true); rbGerenciamentoCompleto.setEnabled(false); rbGerenciamentoSoftware.setEnabled(false);
			pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
			checkTuboGalvanizado.setEnabled(true); checkTuboGalvanizado.setSelected(true); spQuantTuboGalvanizado.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado,"wrap");
			checkAbracadeiraU.setEnabled(true); checkAbracadeiraU.setSelected(true); spQuantAbracadeiraU.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");
		}
		
		if (e.getSource()==rbMedicaoEletronica) {
			rbMedidorOrd5000.setEnabled(true); rbMedidorOrd10000.setEnabled(true); // -> Deixar ambos habilitados para seleção.
			// Makes sure one meter model is selected, defaulting to rbMedidorOrd5000 the first
			// time.
			if (!rbMedidorOrd5000.isSelected() && !rbMedidorOrd10000.isSelected()) rbMedidorOrd5000.setSelected(true);
			
			// The meter model decides which management choice is valid: rbMedidorOrd5000 allows
			// both and preselects "Sistema Completo", while rbMedidorOrd10000 forces "Apenas
			// Software".
			if (rbMedidorOrd5000.isSelected()) { // -> Se ORD5000
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica.png"))); // -> Modo de exibição do médidor
				rbGerenciamentoCompleto.setSelected(true); rbGerenciamentoCompleto.setEnabled(true); // -> Habilitando ambos ("Sistema Completo" e "Apenas Software")
				rbGerenciamentoSoftware.setEnabled(true);
			} else if (rbMedidorOrd10000.isSelected()) { // -> Se ORD10000
				lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-ord10000.png"))); // -> Modo de exibição do médidor
				rbGerenciamentoSoftware.setSelected(true); // -> Se o medidor for o ORD10000, só pode ser o gerenciamento apenas de SOFTWARE (desabilitando só o "Sistema Completo")
				rbGerenciamentoCompleto.setEnabled(false);
			}
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			
			// Management is switched to "Sim" whenever this option is picked, even if the user
			// chose "Não" before.
			rbGerenciamentoSim.setEnabled(true); rbGerenciamentoSim.setSelected(true); rbGerenciamentoNao.setEnabled(true);
			pnGerenciamento.add(lbImagemGerenciamento,"wrap");
			pnGerenciamento.updateUI();
			
			// With soAutomacao the electronic option comes without tube and clamp; otherwise both
			// are ticked again with their images.
			if (soAutomacao) { // -> Se não vai a baixo tensão
				checkTuboGalvanizado.setEnabled(false); checkTuboGalvanizado.setSelected(false); spQuantTuboGalvanizado.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
				checkAbracadeiraU.setEnabled(false); checkAbracadeiraU.setSelected(false); spQuantAbracadeiraU.setEnabled(false);
				pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
			} else { // -> Combos para tubo galv e abraçadeira u
				checkTuboGalvanizado.setEnabled(true); checkTuboGalvanizado.setSelected(true); spQuantTuboGalvanizado.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado,"wrap");
				checkAbracadeiraU.setEnabled(true); checkAbracadeiraU.setSelected(true); spQuantAbracadeiraU.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");
			}
		}
		
		if (e.getSource()==rbMedidorOrd5000) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			
			// Reselects "Sistema Completo" only when management is on, so an earlier "Não" is
			// kept.
			if (rbGerenciamentoSim.isSelected()) rbGerenciamentoCompleto.setSelected(true);
			rbGerenciamentoCompleto.setEnabled(true);
		}
		
		if (e.getSource()==rbMedidorOrd10000) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-ord10000.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			
			// Same rule for rbMedidorOrd10000: "Apenas Software" is forced only when management is
			// on, and "Sistema Completo" becomes unavailable.
			if (rbGerenciamentoSim.isSelected()) rbGerenciamentoSoftware.setSelected(true);
			rbGerenciamentoCompleto.setEnabled(false);
		}
		
		// Electronic with extraction allows both management choices and the extras; the
		// meter-model buttons are disabled because they belong to rbMedicaoEletronica alone.
		if (e.getSource()==rbMedicaoEletronicaComExtracao) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			
			rbMedidorOrd5000.setEnabled(false); rbMedidorOrd10000.setEnabled(false);
			rbGerenciamentoSim.setEnabled(true); rbGerenciamentoSim.setSelected(true); rbGerenciamentoNao.setEnabled(true); rbGerenciamentoCompleto.setEnabled(true); rbGerenciamentoSoftware.setEnabled(true);
			pnGerenciamento.add(lbImagemGerenciamento,"wrap");
			pnGerenciamento.updateUI();
			checkTuboGalvanizado.setEnabled(true); checkTuboGalvanizado.setSelected(true); spQuantTuboGalvanizado.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado,"wrap");
			checkAbracadeiraU.setEnabled(true); checkAbracadeiraU.setSelected(true); spQuantAbracadeiraU.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");
		}
		
		// Extraction only: no management, but tube and clamp are offered.
		if (e.getSource()==rbSoExtracao) {
			lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/extracao.png")));
			lbImagemMedicao.updateUI();
			pnMedicao.updateUI();
			
			rbMedidorOrd5000.setEnabled(false); rbMedidorOrd10000.setEnabled(false);
			rbGerenciamentoSim.setEnabled(false); rbGerenciamentoNao.setEnabled(false); rbGerenciamentoNao.setSelected(true); rbGerenciamentoCompleto.setEnabled(false); rbGerenciamentoSoftware.setEnabled(false);
			pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
			checkTuboGalvanizado.setEnabled(true); checkTuboGalvanizado.setSelected(true); spQuantTuboGalvanizado.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado,"wrap");
			checkAbracadeiraU.setEnabled(true); checkAbracadeiraU.setSelected(true); spQuantAbracadeiraU.setEnabled(true);
			pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");
		}
		
		// Re-enabling management does not choose between the two options; the previous selection
		// in that group stays.
		if (e.getSource()==rbGerenciamentoSim) {
			rbGerenciamentoCompleto.setEnabled(true); rbGerenciamentoSoftware.setEnabled(true);
			pnGerenciamento.add(lbImagemGerenciamento,"wrap"); pnGerenciamento.updateUI();
		}
		
		if (e.getSource()==rbGerenciamentoNao) {
			rbGerenciamentoCompleto.setEnabled(false); rbGerenciamentoSoftware.setEnabled(false);
			pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
		}
		
		// Both images are removed and re-added in order, so the tube image stays above the clamp
		// image whichever box changes.
		if (e.getSource()==checkTuboGalvanizado) {
			pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
			pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
			if (checkTuboGalvanizado.isSelected()) {
				spQuantTuboGalvanizado.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemTuboGalvanizado,"wrap");
			} else spQuantTuboGalvanizado.setEnabled(false);
			
			if (checkAbracadeiraU.isSelected()) pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");	
			pnImagensTuboAbracadeira.updateUI();
		}
		
		// Removing and re-adding only the clamp image puts it at the end, below the tube image if
		// that is shown.
		if (e.getSource()==checkAbracadeiraU) {
			pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
			if (checkAbracadeiraU.isSelected()) {
				spQuantAbracadeiraU.setEnabled(true);
				pnImagensTuboAbracadeira.add(lbImagemAbracadeiraU,"wrap");
			} else spQuantAbracadeiraU.setEnabled(false);
			
			pnImagensTuboAbracadeira.updateUI();
		}
		
		if (e.getSource()==btVoltar) {
			// From here Voltar normally returns to the cuba step; with soAutomacao it goes
			// straight to Passo2UnidadeFinal.
			if (!soAutomacao) new Passo4Cuba(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso4Cuba(); // -> Se tiver cuba selecionada
			else new Passo2UnidadeFinal(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso2UnidadeFinal(); // -> Se offline
		}
		
		// The three navigation buttons stay disabled while the product window is open; its Fechar
		// button and window close enable them again.
		if (e.getSource()==btProdutosJaAdicionados) {
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			formarTelaProdutosJaAdicionados();
		}
		
		if (e.getSource()==btAvancar) {
			try {
				// With a saved configuration opened, nothing is appended and the step only
				// advances. Otherwise this step appends, in order: the metering product or null,
				// then (when isTauraSelected is false) centralizer, software, app, tube and clamp
				// slots, each possibly null. That is six slots, or one with isTauraSelected, which
				// restaurarConfiguracoes reads back at the same offsets.
				if (!abriuConfiguracaoAnterior) {
					
					if (rbMedicaoSim.isSelected()) {
						// The meter count from the spinner string multiplies every part quantity
						// below.
						int quant = Integer.parseInt((String)spQuantMedidores.getValue());
						
						/* ---------------------  Inicio Medição ---------------------*/
						
						if (isTauraSelected) {
							// The parent and its single meter part both get the meter count; for
							// example, 4 meters set both to 4.
							produtosPassoAtual.get(0).setQuantSolicitada(quant); // -> MEDIÇÃO MECÂNICA
							produtosPassoAtual.get(0).getComposicao().get(0).setQuantSolicitada(quant);
							produtosSelecionados.add(produtosPassoAtual.get(0));
						} else if (rbMedicaoMecanica.isSelected()) {
							produtosPassoAtual.get(0).setQuantSolicitada(quant); // -> MEDIÇÃO MECÂNICA
							produtosPassoAtual.get(0).getComposicao().get(0).setQuantSolicitada(quant);
							produtosSelecionados.add(produtosPassoAtual.get(0));
						} else if (rbMedicaoMecanicaComExtracao.isSelected()) {
							// Parts 0 to 9 get one per meter and the cap at 10 gets two per meter;
							// for example, 4 meters give 4 of each and 8 caps.
							produtosPassoAtual.get(1).setQuantSolicitada(quant); // -> MEDIÇÃO MECÂNICA COM EXTRAÇÃO
							produtosPassoAtual.get(1).getComposicao().get(0).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(1).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(2).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(3).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(4).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(5).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(6).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(7).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(8).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(9).setQuantSolicitada(quant);
							produtosPassoAtual.get(1).getComposicao().get(10).setQuantSolicitada(quant*2);
							// The hose at 11 is sized only when the produtosSelecionados entry at
							// quantItensPasso1+12 (or quantItensPasso1+3 with soAutomacao) is
							// non-null: 0.3 m per meter, so 4 meters give 1.2 m. Otherwise it
							// keeps its built value.
							if (!soAutomacao && produtosSelecionados.get(quantItensPasso1+12)!=null) produtosPassoAtual.get(1).getComposicao().get(11).setQuantSolicitada((float)(quant*0.3));
							else if (soAutomacao && produtosSelecionados.get(quantItensPasso1+3)!=null) produtosPassoAtual.get(1).getComposicao().get(11).setQuantSolicitada((float)(quant*0.3));
							produtosSelecionados.add(produtosPassoAtual.get(1));
						} else if (rbMedicaoEletronica.isSelected()) {
							// Collars, cup and one-coil valve (0, 1, 2, 6) get one per meter for
							// either model; the supply pair at 7 and 8 keeps its built values.
							produtosPassoAtual.get(2).setQuantSolicitada(quant); // -> MEDIÇÃO ELETRÔNICA
							produtosPassoAtual.get(2).getComposicao().get(0).setQuantSolicitada(quant);
							produtosPassoAtual.get(2).getComposicao().get(1).setQuantSolicitada(quant);
							produtosPassoAtual.get(2).getComposicao().get(2).setQuantSolicitada(quant);
							produtosPassoAtual.get(2).getComposicao().get(6).setQuantSolicitada(quant);
							// rbMedidorOrd5000 fills panel, T-clamp, panel bracket, device, caps
							// at 3 per meter and hose; for example, 4 meters give 12 caps and 1.2
							// m of hose.
							if (rbMedidorOrd5000.isSelected()) { // -> Configuração ORD5000
								produtosPassoAtual.get(2).getComposicao().get(3).setQuantSolicitada(quant);
								
								// With soAutomacao the T-clamp at position 4 gets zero.
								if (soAutomacao) produtosPassoAtual.get(2).getComposicao().get(4).setQuantSolicitada(0);
								else produtosPassoAtual.get(2).getComposicao().get(4).setQuantSolicitada(quant);
								produtosPassoAtual.get(2).getComposicao().get(5).setQuantSolicitada(quant);
								produtosPassoAtual.get(2).getComposicao().get(9).setQuantSolicitada(quant);
								produtosPassoAtual.get(2).getComposicao().get(10).setQuantSolicitada(quant*3);
								if (!soAutomacao && produtosSelecionados.get(quantItensPasso1+12)!=null) produtosPassoAtual.get(2).getComposicao().get(11).setQuantSolicitada((float)(quant*0.3));
								else if (soAutomacao && produtosSelecionados.get(quantItensPasso1+3)!=null) produtosPassoAtual.get(2).getComposicao().get(11).setQuantSolicitada((float)(quant*0.3));
							} else if (rbMedidorOrd10000.isSelected()) { // -> Configuração ORD10000
								// rbMedidorOrd10000 sets only positions 12 to 14, leaving position
								// 3 as built; restaurarConfiguracoes reads a position-3 quantity
								// above zero as rbMedidorOrd5000.
								produtosPassoAtual.get(2).getComposicao().get(12).setQuantSolicitada(quant);
								produtosPassoAtual.get(2).getComposicao().get(13).setQuantSolicitada(quant);
								produtosPassoAtual.get(2).getComposicao().get(14).setQuantSolicitada(quant);
							}
							// Takes the meter count off the quantity at produtosSelecionados index
							// 6; for example, 10 − 4 = 6. restaurarConfiguracoes adds it back
							// before the step is redone.
							if (!soAutomacao && produtosSelecionados.get(6)!=null) produtosSelecionados.get(6).setQuantSolicitada(produtosSelecionados.get(6).getQuantSolicitada()-quant); // -> Removendo a quantidade de conjuntos selecionada 
							
							// Se a cuba for de RESINADO, colocar a mensagem no produto tipo de conexão -> (RESINADO)
							if (produtosSelecionados.get(1).getCodigo().equals("LB")) produtosPassoAtual.get(2).getComposicao().get(2).setNomeOficial(produtosPassoAtual.get(2).getComposicao().get(2).getNomeOficial()+" (RESINADO)"); // -> Cuba de lavagem verificada
							// The same produtosPassoAtual object is appended by reference, so
							// later changes to it also show in produtosSelecionados.
							produtosSelecionados.add(produtosPassoAtual.get(2));
						} else if (rbMedicaoEletronicaComExtracao.isSelected()) {
							// Parts 0 and 2–10 get one per meter and the ½'' collar at 1 gets two;
							// for example, 4 meters give 8 collars.
							produtosPassoAtual.get(3).setQuantSolicitada(quant); // -> MEDIÇÃO ELETRÔNICA COM EXTRAÇÃO
							produtosPassoAtual.get(3).getComposicao().get(0).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(1).setQuantSolicitada(quant*2);
							produtosPassoAtual.get(3).getComposicao().get(2).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(3).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(4).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(5).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(6).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(7).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(8).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(9).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(10).setQuantSolicitada(quant);
							if (!soAutomacao && produtosSelecionados.get(6)!=null) produtosSelecionados.get(6).setQuantSolicitada(produtosSelecionados.get(6).getQuantSolicitada()-quant); // -> Removendo a quantidade de conjuntos selecionada
							// The device and clamp at 13 and 14 get one per meter and the cap at
							// 15 five per meter, so 4 meters give 20 caps.
							produtosPassoAtual.get(3).getComposicao().get(13).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(14).setQuantSolicitada(quant);
							produtosPassoAtual.get(3).getComposicao().get(15).setQuantSolicitada(quant*5);
							// This option's hose uses twice the meter count at 0.3 m each: 4
							// meters give 8 × 0.3 = 2.4 m, under the same presence check as the
							// other options.
							if (!soAutomacao && produtosSelecionados.get(quantItensPasso1+12)!=null) produtosPassoAtual.get(3).getComposicao().get(16).setQuantSolicitada((float)((quant*2)*0.3));
							else if (soAutomacao && produtosSelecionados.get(quantItensPasso1+3)!=null) produtosPassoAtual.get(3).getComposicao().get(16).setQuantSolicitada((float)((quant*2)*0.3));
							
							// Se a cuba for de RESINADO, colocar a mensagem no produto tipo de conexão -> (RESINADO)
							if (produtosSelecionados.get(1).getCodigo().equals("LB")) produtosPassoAtual.get(3).getComposicao().get(2).setNomeOficial(produtosPassoAtual.get(3).getComposicao().get(2).getNomeOficial()+" (RESINADO)"); // -> Cuba de lavagem verificada
							produtosSelecionados.add(produtosPassoAtual.get(3));
						} else if (rbSoExtracao.isSelected()) {
							// Parts 0–6 and 9–11 get one per meter and the cap at 12 two per
							// meter; the supply pair at 7 and 8 keeps its built values.
							produtosPassoAtual.get(4).setQuantSolicitada(quant); // -> SÓ EXTRAÇÃO
							produtosPassoAtual.get(4).getComposicao().get(0).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(1).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(2).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(3).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(4).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(5).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(6).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(9).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(10).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(11).setQuantSolicitada(quant);
							produtosPassoAtual.get(4).getComposicao().get(12).setQuantSolicitada(quant*2);
							// Hose at 13, at 0.3 m per meter, under the same presence check.
							if (!soAutomacao && produtosSelecionados.get(quantItensPasso1+12)!=null) produtosPassoAtual.get(4).getComposicao().get(13).setQuantSolicitada((float)(quant*0.3));
							else if (soAutomacao && produtosSelecionados.get(quantItensPasso1+3)!=null) produtosPassoAtual.get(4).getComposicao().get(13).setQuantSolicitada((float)(quant*0.3));
							produtosSelecionados.add(produtosPassoAtual.get(4));
						}
					} else produtosSelecionados.add(null);
					
					/* ---------------------  Fim Medição ---------------------*/
					
					
					/* ---------------------  Inicio Gerenciamento ---------------------*/
					
					if (!isTauraSelected && rbGerenciamentoSim.isSelected()) { // -> Ao contratar o gerenciamento
						if (rbGerenciamentoCompleto.isSelected()) { // -> Sistema Completo
							// The full system takes the software at index 6 and "Apenas Software"
							// the one at index 7; either keeps the software slot filled for
							// restaurarConfiguracoes.
							produtosSelecionados.add(produtosPassoAtual.get(5)); // -> Centralizador de Ordenha
							produtosSelecionados.add(produtosPassoAtual.get(6)); // -> Software de Gerenciamento SySMAX Plus
							produtosSelecionados.add(produtosPassoAtual.get(8)); // -> Aplicativo SySMAX Mobile
						} else if (rbGerenciamentoSoftware.isSelected()) { // -> Apenas Software
							// The null keeps the centralizer slot in place; restaurarConfiguracoes
							// reads a null there with a filled software slot as "Apenas Software".
							produtosSelecionados.add(null); // -> Centralizador de Ordenha
							produtosSelecionados.add(produtosPassoAtual.get(7)); // -> Software de Gerenciamento SySMAX Ordenha
							produtosSelecionados.add(produtosPassoAtual.get(8)); // -> Aplicativo SySMAX Mobile
						}
					} else if (!isTauraSelected) {
						// Management declined or disabled: three nulls keep the tube and clamp
						// slots at their fixed offsets.
						produtosSelecionados.add(null);
						produtosSelecionados.add(null);
						produtosSelecionados.add(null);
					}
					
					/* ---------------------  Fim Gerenciamento ---------------------*/
					
					if (!isTauraSelected && checkTuboGalvanizado.isSelected()) {
						int quantTuboGalvanizado = Integer.parseInt((String)spQuantTuboGalvanizado.getValue());
						// Integer division by 6; the spinner offers only multiples of 6, so "18"
						// becomes 3 tubes.
						produtosPassoAtual.get(9).setQuantSolicitada(quantTuboGalvanizado/6); // -> Cada tubo é de 6M
						produtosSelecionados.add(produtosPassoAtual.get(9));
					} else if (!isTauraSelected) produtosSelecionados.add(null);
					
					if (!isTauraSelected && checkAbracadeiraU.isSelected()) {
						// The clamp count is stored exactly as chosen in spQuantAbracadeiraU.
						int quantAbracadeiraU = Integer.parseInt((String)spQuantAbracadeiraU.getValue());
						produtosPassoAtual.get(10).setQuantSolicitada(quantAbracadeiraU);
						produtosSelecionados.add(produtosPassoAtual.get(10));
					} else if (!isTauraSelected) produtosSelecionados.add(null);
				}
				
				// Chamando o próximo passo
				new Passo6Conjunto(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso6Conjunto();
			
			} catch (Exception e2) {
				// On failure, the entries this step already appended are removed from the end back
				// to the first step-5 slot, so produtosSelecionados again ends after step 4 and a
				// later Avançar starts clean.
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null,"Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
				
				// Retirando os produtos do passo atual
				if (!abriuConfiguracaoAnterior) for (int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4;i--) produtosSelecionados.remove(i);
			}
		}
	}
	
	/**
	 * Método para restaurar as configurações anteriores (caso o usuário volte algum passo e avance novamente)
	 */
	private void restaurarConfiguracoes() {
		try {					
			// pos is the first step-5 slot, holding the metering product or null when metering was
			// declined.
			int pos = quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4;
			if (produtosSelecionados.get(pos)!=null) {
				// Restores the meter count; for example, a stored 4.0 becomes "4", which must be
				// in the spinner's list.
				spQuantMedidores.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());
				if (!isTauraSelected) {
					// The option is recognised by comparing codes with the freshly built
					// produtosPassoAtual, since the stored object need not be the one in this
					// list.
					if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())) { // -> Se MEDIÇÃO MECÂNICA
						rbMedicaoMecanica.setSelected(true);
						lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-mecanico.png")));
						lbImagemMedicao.updateUI();
						pnMedicao.updateUI();
						
						// Mechanical metering: management is forced to "Não" and locked. The tube
						// and clamp boxes are disabled here, while the slot checks further down
						// still set whether they are ticked.
						rbGerenciamentoNao.setSelected(true); rbGerenciamentoSim.setEnabled(false) ; rbGerenciamentoCompleto.setEnabled(false) ; rbGerenciamentoSoftware.setEnabled(false); rbGerenciamentoNao.setEnabled(false);
						pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
						checkTuboGalvanizado.setEnabled(false);
						checkAbracadeiraU.setEnabled(false);
					} else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) { // -> Se MEDIÇÃO MECÂNICA COM EXTRAÇÃO
						rbMedicaoMecanicaComExtracao.setSelected(true);
						lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-mecanica-com-extracao.png")));
						lbImagemMedicao.updateUI();
						pnMedicao.updateUI();
						
						// Mechanical with extraction: management is locked to "Não", but tube and
						// clamp stay enabled.
						rbGerenciamentoNao.setSelected(true); rbGerenciamentoSim.setEnabled(false) ; rbGerenciamentoCompleto.setEnabled(false) ; rbGerenciamentoSoftware.setEnabled(false); rbGerenciamentoNao.setEnabled(false);
						pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
					} else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) { // -> Se MEDIÇÃO ELETRÔNICA
						rbMedicaoEletronica.setSelected(true);
						rbMedidorOrd5000.setEnabled(true); rbMedidorOrd10000.setEnabled(true); // -> Habilitando a escolha dos medidores
						
						// Position 3 of the stored composition decides the model: a quantity above
						// zero means rbMedidorOrd5000, and anything else is taken as
						// rbMedidorOrd10000, which also disables "Sistema Completo".
						if (produtosSelecionados.get(pos).getComposicao().get(3).getQuantSolicitada()>0) { // -> Se possuir o painel do medidor 5000
							lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica.png")));
							rbMedidorOrd5000.setSelected(true);
						} else { // -> Se for o medidor 10000
							lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medidor-ord10000.png")));
							rbMedidorOrd10000.setSelected(true);
							rbGerenciamentoCompleto.setEnabled(false);
						}
						lbImagemMedicao.updateUI();
						pnMedicao.updateUI();
						
						// Mirrors the rbMedicaoEletronica handler: with soAutomacao, the
						// electronic option comes without tube and clamp.
						if (soAutomacao) { // -> Se não vai a baixo tensão
							checkTuboGalvanizado.setEnabled(false); checkTuboGalvanizado.setSelected(false); spQuantTuboGalvanizado.setEnabled(false);
							pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
							checkAbracadeiraU.setEnabled(false); checkAbracadeiraU.setSelected(false); spQuantAbracadeiraU.setEnabled(false);
							pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
						}
					} else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo())) { // -> Se MEDIÇÃO ELETRÔNICA COM EXTRAÇÃO
						// Electronic with extraction only needs its button and image; the default
						// enabled states already match it.
						rbMedicaoEletronicaComExtracao.setSelected(true);
						lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/medicao-eletronica-com-extracao.png")));
						lbImagemMedicao.updateUI();
						pnMedicao.updateUI();
					} else if (produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo())) { // -> Se SÓ EXTRAÇÃO
						rbSoExtracao.setSelected(true);
						lbImagemMedicao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/extracao.png")));
						lbImagemMedicao.updateUI();
						pnMedicao.updateUI();
						
						// Extraction only: management is locked to "Não", as the rbSoExtracao
						// handler does.
						rbGerenciamentoNao.setSelected(true); rbGerenciamentoSim.setEnabled(false); rbGerenciamentoCompleto.setEnabled(false); rbGerenciamentoSoftware.setEnabled(false); rbGerenciamentoNao.setEnabled(false);
						pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
					}
				}
			} else {
				// Declined metering reproduces the state the "Não" handler leaves, including
				// removal of the metering image.
				rbMedicaoNao.setSelected(true);

				spQuantMedidores.setEnabled(false);
				if (!isTauraSelected) {
					rbMedicaoMecanica.setEnabled(false);
					rbMedicaoMecanicaComExtracao.setEnabled(false);
					rbMedicaoEletronica.setEnabled(false);
					rbMedicaoEletronicaComExtracao.setEnabled(false); 
					rbSoExtracao.setEnabled(false);
					
					rbGerenciamentoNao.setSelected(true); rbGerenciamentoSim.setEnabled(false) ; rbGerenciamentoCompleto.setEnabled(false) ; rbGerenciamentoSoftware.setEnabled(false); rbGerenciamentoNao.setEnabled(false);
					pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
					checkTuboGalvanizado.setEnabled(false); checkTuboGalvanizado.setSelected(false); spQuantTuboGalvanizado.setEnabled(false);
					pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado); 
					checkAbracadeiraU.setEnabled(false); checkAbracadeiraU.setSelected(false); spQuantAbracadeiraU.setEnabled(false);
					pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
				}
				
				pnMedicao.remove(lbImagemMedicao); pnMedicao.updateUI();
			}
			
			if (!isTauraSelected) {
				// Verificando se tem software de gerenciamento contratado (de acordo com o código)
				pos++;
				// After the increment, pos is the centralizer slot, so pos+1 is the software slot,
				// which holds a product for both management choices.
				if (produtosSelecionados.get(pos+1)!=null) { // -> Se tem o Software de Gerenciamento (sempre preenchido quando o gerenciamento foi contratado)
					rbGerenciamentoSim.setSelected(true);
					// "Sistema Completo" is enabled only when rbMedidorOrd10000 is not selected,
					// matching the rule the handlers keep.
					if (!rbMedidorOrd10000.isSelected()) rbGerenciamentoCompleto.setEnabled(true);
					rbGerenciamentoSoftware.setEnabled(true);
					// A filled centralizer slot means "Sistema Completo"; a null one with a filled
					// software slot means "Apenas Software".
					if (produtosSelecionados.get(pos)!=null) rbGerenciamentoCompleto.setSelected(true); // -> Se tem contratado o "Sistema Completo"
					else rbGerenciamentoSoftware.setSelected(true); // -> Se tem contratado apenas o Software
					pnGerenciamento.add(lbImagemGerenciamento,"wrap"); pnGerenciamento.updateUI();
				} else {
					rbGerenciamentoNao.setSelected(true); rbGerenciamentoCompleto.setEnabled(false); rbGerenciamentoSoftware.setEnabled(false);
					pnGerenciamento.remove(lbImagemGerenciamento); pnGerenciamento.updateUI();
				}
				
				// Verificando se tem Tubo Galvanizado
				pos+=3;
				// pos is now the first slot plus 4, the tube slot; for example, a first slot at 20
				// puts the tube at 24 and the clamp at 25.
				if (produtosSelecionados.get(pos)!=null) { // -> Tubo Galvanizado (pula os 3 itens do gerenciamento)
					// Converts tubes back to metres: a stored 3 becomes "18", because the int cast
					// applies before the multiplication.
					checkTuboGalvanizado.setSelected(true); spQuantTuboGalvanizado.setEnabled(true); spQuantTuboGalvanizado.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada()*6);
				} else {
					checkTuboGalvanizado.setSelected(false); spQuantTuboGalvanizado.setEnabled(false);
					pnImagensTuboAbracadeira.remove(lbImagemTuboGalvanizado);
				}
				
				// Verificando se tem Abraçadeira U
				pos++;
				// Clamp slot at first slot plus 5; its stored count goes back into the spinner
				// unchanged.
				if (produtosSelecionados.get(pos)!=null) { // -> Abraçadeira U
					checkAbracadeiraU.setSelected(true); spQuantAbracadeiraU.setEnabled(true); spQuantAbracadeiraU.setValue(""+(int)produtosSelecionados.get(pos).getQuantSolicitada());
				} else {
					checkAbracadeiraU.setSelected(false); spQuantAbracadeiraU.setEnabled(false);
					pnImagensTuboAbracadeira.remove(lbImagemAbracadeiraU);
				}
			}			
			
			if (abriuConfiguracaoAnterior) {
				// A saved configuration is shown read-only: every component in the metering and
				// management panels is disabled. pnGerenciamento is null when the isTauraSelected
				// layout was built.
				Component[] c = pnMedicao.getComponents();
				for (int j=0;j<c.length;j++) c[j].setEnabled(false);
				if (pnGerenciamento != null) { c = pnGerenciamento.getComponents(); //SO EXISTE NA PLUS
				for (int j=0;j<c.length;j++) c[j].setEnabled(false); }
			} else {
				// The milk inlets that Avançar took off for electronic metering are given back, as the
				// next Avançar takes them off again.
				Produto medicaoAnterior = produtosSelecionados.get(quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4);
				// For example, an "ME" slot for 4 meters raises index 6 from 6 back to 10.
				if (!soAutomacao && produtosSelecionados.get(6)!=null && medicaoAnterior!=null && (medicaoAnterior.getCodigo().equals("ME") || medicaoAnterior.getCodigo().equals("MECE"))) produtosSelecionados.get(6).setQuantSolicitada(produtosSelecionados.get(6).getQuantSolicitada()+medicaoAnterior.getQuantSolicitada());
				// Removes this step's slots from the end down to the first step-5 slot, so Avançar
				// appends a fresh set instead of a second copy; the widgets keep the restored
				// choices.
				for (int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4;i--) produtosSelecionados.remove(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
			// The same trimming runs on failure, so a partly restored step leaves no stale slots
			// behind.
			if (!abriuConfiguracaoAnterior) for (int i=produtosSelecionados.size()-1;i>=quantItensPasso1+quantItensPasso2+quantItensPasso3+quantItensPasso4;i--) produtosSelecionados.remove(i);
		}
	}

}

/*
 * Builds and runs step 3 of a multi-step configuration wizard, where the user picks one water
 * heater or boiler, or none. The choice is stored in the shared produtosSelecionados list
 * inherited from ControlePrincipal. configurarPasso3Aquecedor must be called first: it shows a
 * waiting dialog and starts ListaProdutosAtuais, which builds the eight-entry produtosPassoAtual
 * catalogue, loads it through Arquivo and then calls montarTelaPasso3 on the event thread.
 * montarTelaPasso3 lays out radio buttons whose presence depends on isTauraSelected and
 * registro.getTipoUsuario(), and restores an earlier choice through restaurarConfiguracoes when
 * step 3's item already exists. actionPerformed keeps the enabled state and picture in step with
 * the selection, and Avançar appends the chosen catalogue entry, or null for "Não", before opening
 * Passo4Cuba.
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
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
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
 * 
 * Classe que formar o terceiro passo
 * 
 * referente ao Aquecedor e Boilers.
 * 
 *
 */

public class Passo3Aquecedor extends ControlePrincipal implements ActionListener{
	
	JLabel lbtitulo;// titulo do passo 3
	/**
	 * The bt_* buttons come from the constructor and are only re-enabled, disabled or recoloured
	 * here; btVoltar, btAvancar and btProdutosJaAdicionados are created anew on every
	 * montarTelaPasso3 call.
	 */
	JButton btVoltar, btAvancar, btProdutosJaAdicionados, bt_home,bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim;// Botoes de navegacao
		
	/**
	 * Holds only pnAquecedor; montarTelaPasso3 turns off its opacity and that of its direct
	 * children so the background behind the scroll pane shows through.
	 */
	JPanel painelPaineis;	      // Painel que recebe cada painel criado para o passo 3
	JScrollPane scrollConteudo;   // ScrollPane que recebe o painelPaineis
	
	
	// RadioButtons do painel Aquecedor
	JRadioButton rbAquecedorSim, rbAquecedorNao;           // Sim, Nao
	/**
	 * Não disables the model buttons instead of clearing their selection, so Avançar must test
	 * rbAquecedorSim before looking at any model button.
	 */
	ButtonGroup groupRBAquecedorSimNao;                    // Seleciona somente um
	JRadioButton rbAquecedorInox90ltsAnalogico;            // inox 90 lts analogico
	JRadioButton rbAquecedorInox90ltsDigital;              // inox 90 lts digital
	JRadioButton rbBoilerTermico300lts;                    // Boiler Termico 300 lts
	JRadioButton rbBoilerTermico150lts;                    // Boiler Termico 150 lts
	JRadioButton rbBoilerTermico200lts;                    // Boiler Termico 200 lts
	JRadioButton rbAquecedorSolar150lts;                   // Aquecedor Solar 150 lts
	JRadioButton rbAquecedorSolar200lts;                   // Aquecedor Solar 200 lts
	JRadioButton rbAquecedorSolar300lts;                   // Aquecedor Solar 300 lts
	JRadioButton rbAquecedorSolarInstaladoPeloCliente;     // Instalacao sera feita pelo cliente
	JRadioButton rbAquecedorSolarInstaladoPelaOrdemax;     // Instalacao sera feita pela ordemax
	/**
	 * The model choice and the installation choice sit in separate groups, so picking another
	 * model keeps the installation selection; actionPerformed and restaurarConfiguracoes enable
	 * the installation pair only while a solar model is selected.
	 */
	ButtonGroup groupRBAquecedor, groupRBInstalacaoAquecedor;    // Seleciona somente um
	/**
	 * Removed from pnAquecedor when Não is chosen and added back on Sim; its icon follows the
	 * chosen model family (inox, boiler or solar).
	 */
	JLabel lbImagemAquecedor;                              // Icone do Aquecedor
	JLabel lbInfoAquecedorDigital;                         // -> Termostato Digital ja acoplado
		
	
	// Paineis de cada opcao do passo 3
	JPanel pnAquecedor;
	JScrollPane scrollAquecedor;	   // ScrollPanel
	
	
	// Frame para visualizar os produtos já adicionados
	JFrame frameProdutosJaAdicionados;   // frame
	/**
	 * Its listener re-enables the three navigation buttons that actionPerformed disables just
	 * before the frame is opened.
	 */
	JButton btFecharProdutosJaAdicionados; // -> botao para fechar o frame
	
	
	/**
	 * Construtor
	 * 
	 * Recebe os Botoes de navegacao das outras
	 * 
	 * interfaces
	 * para alterar a cor de fundo ao acessar estas
	 * 
	 * interfaces
	 */
	
	
	public Passo3Aquecedor( JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux,  JButton bt_cubaAux, 
			JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux){
		// The constructor only stores the shared buttons; nothing is built until
		// configurarPasso3Aquecedor is called.
		bt_home=bt_homeAux;
		bt_produto=bt_produtoAux;
		bt_unfinal=bt_unfinalAux;
		bt_aquecedor=bt_aquecedorAux;
		bt_cuba=bt_cubaAux;
		bt_conjuntos=bt_conjuntosAux;
		bt_medicao=bt_medicaoAux;
		bt_unvacuo=bt_unvacuoAux;
		bt_conforto=bt_confortoAux;
		bt_fim=bt_fimAux;
		
	}
	
	
	/**
	 * Metodo que faz as configuracoes iniciais. 
	 * 
	 * Ele deve ser o primeiro metodo a ser chamado.
	 * 
	 * Exibe uma janela de espera enquanto os produtos
	 * 
	 * do passo sao carregados.
	 * 
	 * Depois de carregar os produtos, e chamado o metodo: montarTelaPasso3();
	 * 
	 * onde ocorre a montagem de todos os elementos do passo 3.
	 */
	
	
	public void configurarPasso3Aquecedor(){
		
		// Barra de progresso da janela de espera
		progressBar = new JProgressBar( 0, 100 );      
		// Indeterminate mode animates the bar without a value, because the load reports no
		// progress.
		progressBar.setIndeterminate( true );
		progressBar.setPreferredSize( new Dimension( 260, 16 ) );
		carregando.setForeground( Color.red );
		carregando.setText( "Aguarde, CARREGANDO PRODUTOS..." );
		
		// Janela de espera
		dialogCarregando = new JDialog( frame, "Atualizando..." );
		dialogCarregando.setLayout( new MigLayout() );
		dialogCarregando.setIconImage( Toolkit.getDefaultToolkit().createImage( getClass().getResource( "/imagens/Icone.png" ) ) );
		dialogCarregando.add( carregando, "gaptop 7,gapbottom 7,align center,wrap" );		
		dialogCarregando.add( progressBar, "align center,wrap" );		
		dialogCarregando.setSize( 280, 120 );	
		// Centres the 280 x 120 dialog by subtracting half its size (140, 60) from the screen
		// centre; on a 1920 x 1080 screen it lands at (820, 480).
		dialogCarregando.setLocation( Toolkit.getDefaultToolkit().getScreenSize().width / 2 - 140, Toolkit.getDefaultToolkit().getScreenSize().height / 2 - 60 );		
		// The user cannot close the waiting dialog; it is disposed by ListaProdutosAtuais.done or
		// by the error path in formarListaProdutosPassoAtual.
		dialogCarregando.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );		
		dialogCarregando.setResizable( false );	
		
		dialogCarregando.setVisible( true );				

		// invokeLater lets the dialog appear before the worker starts; the SwingWorker then runs
		// doInBackground off the event thread and done back on it.
		SwingUtilities.invokeLater( new Runnable() {				
			@Override
			public void run() {
				new ListaProdutosAtuais().execute();				

			}
		} );
	}
	
	
	/**
	 * Classe que formar a lista de produtos referentes ao passo.
	 * 
	 * Depois que ela forma a lista, ela monta a tela do passo.
	 * 
	 */
	
	class ListaProdutosAtuais extends SwingWorker<Void, Void> {
	
		@Override
		public Void doInBackground(){				
			Thread thread = new Thread();
			thread.start();

			formarListaProdutosPassoAtual();  // Forma a lista de produtos

			// Receives the list just built by formarListaProdutosPassoAtual, which replaces
			// produtosPassoAtual with a new object, so these two calls must stay in this order;
			// the profit percentage and registro.getUf() are passed along with it.
			new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf());  // Carrega os produtos   
			return null;
		}
	
		/**
		 * Runs on the event thread once doInBackground ends, whether or not it threw, so the
		 * waiting dialog is closed before the screen is built.
		 */
		@Override
		public void done() {
			dialogCarregando.dispose();
			montarTelaPasso3();
		}
	
	}
	
	
	/**
	 * Metodo para ler a lista de produtos
	 * 
	 * @return produtosPassoAtual
	 * 
	 */
	public List<Produto> lerProdutosPassoAtual(){
		// Builds the catalogue without the Arquivo load that ListaProdutosAtuais performs
		// afterwards, so the returned entries keep the values given in the Produto constructors
		// below.
		formarListaProdutosPassoAtual();
		return produtosPassoAtual;
	}
	
	/**
	 * Esse metodo nao carrega os produtos, pois os produtos ja
	 * 
	 * estao pre-carregados.
	 * 
	 * Ele forma uma lista de produtos do passo atual,
	 * 
	 * com a composicao de cada aquecedor inox.
	 */
	private void formarListaProdutosPassoAtual(){
		// Each call discards the old list and creates new Produto objects, so description suffixes
		// and value changes made by Avançar on an earlier visit do not carry into the new
		// catalogue.
		try{
			
			produtosPassoAtual = null;	
			// The list is filled below in a fixed order, indexes 0 to 7, which actionPerformed and
			// restaurarConfiguracoes both rely on; reordering entries here must be mirrored in
			// both methods.
			produtosPassoAtual = new ArrayList<Produto>();
			
			//---------------------------------------------------------------------------------------------------------------------		
			// Composicao para o Aquecedor Inox 90 Lts Com Termostato Eletronico (Analogico)
			List<Produto> listaComposicaoAquecedorAnalogico = new ArrayList<Produto>();
			listaComposicaoAquecedorAnalogico.add(new Produto("127797-9", "Tampa Visita do Aquecedor s/Junta", "Tampa Visita do Aquecedor s/Junta", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorAnalogico.add(new Produto("002128-8", "Junta do Bucal Inspeção - Aquecedor/Transfer", "Junta do Bucal Inspeção - Aquecedor/Transfer", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorAnalogico.add(new Produto("002300-0", "Resistência p/ Aquecedor 3000W", "Resistência p/ Aquecedor 3000W", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorAnalogico.add(new Produto("004660-4", "Boia com Flexível", "Boia com Flexível", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorAnalogico.add(new Produto("001472-9", "Registro Metal Zincado 3/4", "Registro Metal Zincado 3/4", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorAnalogico.add(new Produto("127750-2", "Adaptador Inox p/ Registro Metal 3/4", "Adaptador Inox p/ Registro Metal 3/4", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorAnalogico.add(new Produto("003407-0", "Suporte p/ Adaptador Inox", "Suporte p/ Adaptador Inox", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorAnalogico.add(new Produto("003885-7", "Porca Sextavada NC 1/4-20F 304 Inox", "Porca Sextavada NC 1/4-20F 304 Inox", 0, 1, "UN", null, ""));
		
			// Composicao para o Aquecedor Inox 90 Lts Com Termostato Eletronico (Digital)
			List<Produto> listaComposicaoAquecedorDigital = new ArrayList<Produto>();
			listaComposicaoAquecedorDigital.add(new Produto("127797-9", "Tampa Visita do Aquecedor s/Junta", "Tampa Visita do Aquecedor s/Junta", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorDigital.add(new Produto("002128-8", "Junta do Bucal Inspeção - Aquecedor/Transfer", "Junta do Bucal Inspeção - Aquecedor/Transfer", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorDigital.add(new Produto("002300-0", "Resistência p/ Aquecedor 3000W", "Resistência p/ Aquecedor 3000W", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorDigital.add(new Produto("004660-4", "Boia com Flexível", "Boia com Flexível", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorDigital.add(new Produto("001472-9", "Registro Metal Zincado 3/4", "Registro Metal Zincado 3/4", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorDigital.add(new Produto("127750-2", "Adaptador Inox p/ Registro Metal 3/4", "Adaptador Inox p/ Registro Metal 3/4", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorDigital.add(new Produto("003407-0", "Suporte p/ Adaptador Inox", "Suporte p/ Adaptador Inox", 0, 1, "UN", null, ""));
			listaComposicaoAquecedorDigital.add(new Produto("003885-7", "Porca Sextavada NC 1/4-20F 304 Inox", "Porca Sextavada NC 1/4-20F 304 Inox", 0, 1, "UN", null, ""));
			
			
			// Se o usuario selecionou a configuracao TAURA acrescenta o termostato a lista de produtos
			if( isTauraSelected ){
				// With isTauraSelected the analog model gets one extra part and the digital model
				// two; otherwise both keep their eight parts.
				listaComposicaoAquecedorAnalogico.add(new Produto("001263-7", "Termostato Analógico c/Caixa", "Termostato Analógico c/Caixa", 0, 1, "UN", null, ""));
				listaComposicaoAquecedorDigital.add(new Produto("002647-6", "Controlador Digital Canalizada Plus MT-516 RI/11", "Controlador Digital Canalizada Plus MT-516 RI/11", 0, 1, "UN", null, ""));
				listaComposicaoAquecedorDigital.add(new Produto("001896-1", "Caixa Pass SX-111 102 X 102 X 55MM", "Caixa Pass SX-111 102 X 102 X 55MM", 0, 1, "UN", null, ""));
			}
			
			
			//---------------------------------------------------------------------------------------------------------------------					
					
			// Produtos do passo; a posicao na lista e usada na selecao
			produtosPassoAtual.add(new Produto("ESP_000350-6", "Aquecedor Inox 90 Lts - Termostato Analógico", "Aquecedor de Água Inox 90Lts Ordemax s/suporte s/acessórios", 0, 1, "UN", listaComposicaoAquecedorAnalogico, "aquecedor90.png"));    //0			
			// Entries 0 and 1 share the official name and picture but differ in code, which is
			// what lets restaurarConfiguracoes tell the analog and digital models apart.
			produtosPassoAtual.add(new Produto("ESP1_000350-6", "Aquecedor Inox 90 Lts - Termostato Digital", "Aquecedor de Água Inox 90Lts Ordemax s/suporte s/acessórios", 0, 1, "UN", listaComposicaoAquecedorDigital, "aquecedor90.png"));  // 1							
			produtosPassoAtual.add(new Produto("003030-9", "Boiler Térmico 300 Lts", "Boiler Térmico 300 Lts", 0, 1, "UN", null, "boiler.png"));       // 2			
			produtosPassoAtual.add(new Produto("004533-0", "Boiler Térmico 150 Lts", "Boiler Térmico 150 Lts", 0, 1, "UN", null, "boiler.png"));       // 3			
			produtosPassoAtual.add(new Produto("004534-9", "Boiler Térmico 200 Lts", "Boiler Térmico 200 Lts", 0, 1, "UN", null, "boiler.png"));       // 4			
			produtosPassoAtual.add(new Produto("130106-3", "Aquecedor Solar 150 Lts", "Aquecedor Solar 150 Lts", 0, 1, "UN", null, "aquecedor-solar.png"));      // 5			
			produtosPassoAtual.add(new Produto("130107-1", "Aquecedor Solar 200 Lts", "Aquecedor Solar 200 Lts", 0, 1, "UN", null, "aquecedor-solar.png"));      // 6		
			produtosPassoAtual.add(new Produto("130108-0", "Aquecedor Solar 300 Lts", "Aquecedor Solar 300 Lts", 0, 1, "UN", null, "aquecedor-solar.png"));      // 7
			
			
		}catch(Exception e){
			// The message, the null reset and the dialog disposal are deferred to the event
			// thread; a null produtosPassoAtual makes montarTelaPasso3 go back to step 2.
			SwingUtilities.invokeLater(new Runnable() {			
				@Override
				public void run() {				
					JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);						
					produtosPassoAtual = null;					
					
					dialogCarregando.dispose();
				}
			});
		}
	}
	
	/**
	 * Metodo que se encarrega de montar a
	 * 
	 * janela para o passo 3
	 * 
     * na ordem em que aparecem os paineis de cada parte da configuracao
	 */
	private void montarTelaPasso3(){
		
		try{
		
			// Both content panels are emptied before the null check, so even the return-to-step-2
			// path starts from a blank area.
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();	
			
			painelConteudo.removeAll();
			painelConteudo.updateUI();
			
			
			// Null is set only by the error path of formarListaProdutosPassoAtual; the wizard then
			// rebuilds step 2 instead of showing a step with no catalogue.
			if( produtosPassoAtual == null ){
				new Passo2UnidadeFinal( bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim ).configurarPasso2UnidadeFinal();
				return;
			}
			
			
			lbtitulo = new JLabel(new ImageIcon(getClass().getResource("/imagens/tituloPasso3.png")));
			
			lbtitulo = new JLabel("Passo 3/8:  AQUECEDOR",JLabel.CENTER);
			lbtitulo.setFont(new Font("Arial",Font.BOLD,20));		
			lbtitulo.setBackground(new Color(46,90,117));
			lbtitulo.setOpaque(true);
			lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.gray, Color.black));
			// The width largura - 50 matches scrollConteudo below, so the title bar and the
			// content area line up.
			lbtitulo.setPreferredSize(new Dimension(largura - 50,45));
			
			
		
			// Sim, Nao
			rbAquecedorSim = new JRadioButton("Sim");
			rbAquecedorSim.setFont(new Font("",Font.PLAIN,14));
			// Defaults are Sim and the analog model; the block further down swaps to digital when
			// isTauraSelected is false, matching which inox button is actually put on the panel.
			rbAquecedorSim.setSelected(true);
			rbAquecedorSim.addActionListener(this);
			
			rbAquecedorNao = new JRadioButton("Não"); 
			rbAquecedorNao.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorNao.setSelected(false);
			rbAquecedorNao.addActionListener(this);
			
			groupRBAquecedorSimNao = new ButtonGroup();
			groupRBAquecedorSimNao.add(rbAquecedorSim);
			groupRBAquecedorSimNao.add(rbAquecedorNao);
			
			
			// Aquecedor inox 90 lts - Termostato analogico
			rbAquecedorInox90ltsAnalogico = new JRadioButton("Aquecedor Inox 90 Lts termostato Analógico");
			rbAquecedorInox90ltsAnalogico.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorInox90ltsAnalogico.setSelected(true);
			rbAquecedorInox90ltsAnalogico.addActionListener( this );
			
			// Aquecedor inox 90 lts - Termostato digital
			rbAquecedorInox90ltsDigital = new JRadioButton("Aquecedor Inox 90 Lts termostato Digital");
			rbAquecedorInox90ltsDigital.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorInox90ltsDigital.setSelected(false);
			rbAquecedorInox90ltsDigital.addActionListener( this );
			
			lbInfoAquecedorDigital = new JLabel("Termostato já acoplado ao quadro de comando da Unidade Final");
			lbInfoAquecedorDigital.setFont(new Font("",Font.PLAIN,12 ));
			lbInfoAquecedorDigital.setForeground( Color.LIGHT_GRAY );
			
			
			// Boiler Termico 300 lts
			rbBoilerTermico300lts = new JRadioButton("Boiler Térmico 300 Lts");
			rbBoilerTermico300lts.setFont(new Font("",Font.PLAIN,14));
			rbBoilerTermico300lts.setSelected(false);
			rbBoilerTermico300lts.addActionListener( this );
			
			// Boiler Termico 150 lts
			rbBoilerTermico150lts = new JRadioButton("Boiler Térmico 150 Lts");
			rbBoilerTermico150lts.setFont(new Font("",Font.PLAIN,14));
			rbBoilerTermico150lts.setSelected(false);
			rbBoilerTermico150lts.addActionListener( this );
			
			// Boiler Termico 200 lts
			rbBoilerTermico200lts = new JRadioButton("Boiler Térmico 200 Lts");
			rbBoilerTermico200lts.setFont(new Font("",Font.PLAIN,14));
			rbBoilerTermico200lts.setSelected(false);
			rbBoilerTermico200lts.addActionListener( this );
			
			// Aquecedor solar 150 lts
			rbAquecedorSolar150lts = new JRadioButton("Aquecedor Solar 150 Lts");
			rbAquecedorSolar150lts.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorSolar150lts.setSelected(false);
			rbAquecedorSolar150lts.addActionListener( this );
			
			// Aquecedor solar 200 lts
			rbAquecedorSolar200lts = new JRadioButton("Aquecedor Solar 200 Lts");
			rbAquecedorSolar200lts.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorSolar200lts.setSelected(false);
			rbAquecedorSolar200lts.addActionListener( this );
			
			// Aquecedor solar 300 lts
			rbAquecedorSolar300lts = new JRadioButton("Aquecedor Solar 300 Lts");
			rbAquecedorSolar300lts.setFont(new Font("",Font.PLAIN,14));
			rbAquecedorSolar300lts.setSelected(false);
			rbAquecedorSolar300lts.addActionListener( this );
			
			
			// Sem TAURA, seleciona o termostato digital
			if( !isTauraSelected ){
				// Keeps the selected inox button the same as the one on screen: without
				// isTauraSelected only the digital button is shown, and a hidden but selected
				// analog button would make Avançar add catalogue entry 0.
				rbAquecedorInox90ltsAnalogico.setSelected( false );
				rbAquecedorInox90ltsDigital.setSelected( true );
			}
			
			
			
			// Opcoes para aquecedor solar
			rbAquecedorSolarInstaladoPeloCliente = new JRadioButton( "Instalação será realizada pelo cliente" );
			rbAquecedorSolarInstaladoPeloCliente.setFont( new Font("", Font.PLAIN, 14));
			rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
			// The first installation option is preselected so a solar choice always has an
			// installation answer; both stay disabled until a solar model is picked.
			rbAquecedorSolarInstaladoPeloCliente.setSelected( true );			
			
			rbAquecedorSolarInstaladoPelaOrdemax = new JRadioButton( "Instalação será realizada pela Ordemax" ); 
			rbAquecedorSolarInstaladoPelaOrdemax.setFont( new Font("", Font.PLAIN, 14) );
			rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );			
			
			groupRBInstalacaoAquecedor = new ButtonGroup();
			groupRBInstalacaoAquecedor.add( rbAquecedorSolarInstaladoPeloCliente );
			groupRBInstalacaoAquecedor.add( rbAquecedorSolarInstaladoPelaOrdemax);							
			

			// Adiciona os radiobuttons ao grupo
			groupRBAquecedor = new ButtonGroup();
			// Only buttons in groupRBAquecedor exclude each other; the solar 200 and 300 buttons
			// join the group only for user type 0, the only type that also sees them on the panel.
			groupRBAquecedor.add(rbAquecedorInox90ltsAnalogico);
			groupRBAquecedor.add(rbAquecedorInox90ltsDigital);
			groupRBAquecedor.add(rbBoilerTermico300lts);
			groupRBAquecedor.add(rbBoilerTermico200lts);	
			
			if( registro.getTipoUsuario() == 0 ){
				groupRBAquecedor.add( rbAquecedorSolar200lts );
				groupRBAquecedor.add( rbAquecedorSolar300lts );
			}
			
			// Painel do Aquecedor
			pnAquecedor = new JPanel(new MigLayout());
			lbImagemAquecedor = new JLabel();
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor90.png") ) );
			
			
			// Add order is the on-screen order from top to bottom, since every constraint ends in
			// wrap.
			pnAquecedor.add(rbAquecedorSim,"wrap");
			
			// Com TAURA exibe o termostato analogico, senao o digital
			if( isTauraSelected ){
				// Only one of the two inox models is offered, chosen by isTauraSelected, in line
				// with the preselection made above.
				pnAquecedor.add(rbAquecedorInox90ltsAnalogico,"gapleft 20,wrap");
			}else{
				pnAquecedor.add(rbAquecedorInox90ltsDigital,"gapleft 20,wrap");
				pnAquecedor.add(lbInfoAquecedorDigital,"gapleft 45,gapbottom 5,wrap");
			}
			
			pnAquecedor.add(rbBoilerTermico200lts,"gapleft 20,wrap");
			pnAquecedor.add(rbBoilerTermico300lts,"gapleft 20,wrap");
								
			// Adiciona opcoes de aquecedores solares
			if( registro.getTipoUsuario() == 0 ){
				pnAquecedor.add( rbAquecedorSolar200lts, "gapleft 20,wrap");
				pnAquecedor.add( rbAquecedorSolar300lts, "gapleft 20,wrap");
				// The installation options are indented 40 pixels against the models' 20 to place
				// them under the solar choices.
				pnAquecedor.add( rbAquecedorSolarInstaladoPeloCliente, "gapleft 40,wrap" );
				pnAquecedor.add( rbAquecedorSolarInstaladoPelaOrdemax, "gapleft 40,wrap" );
			}
			
			
			pnAquecedor.add(rbAquecedorNao,"wrap");
			
			// The picture is added last so that Não can remove it and Sim can add it back at the
			// bottom without moving the buttons.
			pnAquecedor.add(lbImagemAquecedor,"gaptop 10,wrap");
			pnAquecedor.setPreferredSize(new Dimension(300,500));
			
			
			painelPaineis = new JPanel(new MigLayout());
			// The left gap is 35% of largura, e.g. 350 pixels when largura is 1000, pushing the
			// 300 pixel wide panel toward the middle.
			painelPaineis.add(pnAquecedor,"aligny top,gapleft "+((int) (largura * 0.35))+",wrap");
			
			scrollConteudo = new JScrollPane(painelPaineis);	
			// Sized from the frame dimensions: with largura 1000 and altura 800 the scroll pane is
			// 950 x 500; the 16 pixel unit increment makes wheel scrolling move faster than the
			// default.
			scrollConteudo.setPreferredSize(new Dimension(largura - 50,altura - 300));
			scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
			
			
			painelPaineis.setOpaque(false);
			// Opacity is cleared two levels deep, on pnAquecedor and on its direct children, so
			// the radio buttons and labels draw without their own background.
			Component c[]=painelPaineis.getComponents();
			for(int j=0;j<c.length;j++)
			{
				((JComponent)c[j]).setOpaque(false);

				Component c2[]=((JComponent)c[j]).getComponents();
				for(int j2=0;j2<c2.length;j2++)
				{
					((JComponent)c2[j2]).setOpaque(false);
				}
			}
			
			
			// Botao Voltar do sistema
			btVoltar = new JButton("  Voltar    ",new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
			btVoltar.setFont(new Font("",Font.BOLD,18));
			btVoltar.addActionListener(this);
			
			// Botao Avancar do sistema
			btAvancar = new JButton("  Avançar  ",new ImageIcon(getClass().getResource("/imagens/iconeAvancar.png")));
			btAvancar.setFont(new Font("",Font.BOLD,18));
			btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
			btAvancar.addActionListener(this);	
					
			// Botao Listar os produtos ja adicionados para configuracao
			btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon( getClass().getResource("/imagens/iconeVisualizar.png")));
			btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
			btProdutosJaAdicionados.addActionListener(this);		
			
			// Adiciona no painel principal
			painelConteudo.add(lbtitulo,"align center,gapbottom 10,wrap");
			
			painelConteudo.add(scrollConteudo,"align center,wrap");
						
			
			// Para os tipos de usuario 0 e 1 adiciona a opcao de visualizar os produtos ja adicionados no pedido
			if( registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1){
				// For user types 0 and 1 the bottom row holds three buttons, so the content spans
				// 3 cells; other types get two buttons and a span of 2. The Voltar gap is 27.5% of
				// largura, e.g. 275 pixels at 1000.
				painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
				painelConteudoMestre.add(btVoltar,"align left,gapright "+((int) ( largura * 0.275 )));
				painelConteudoMestre.add(btProdutosJaAdicionados,"align center");
				painelConteudoMestre.add(btAvancar,"align right");
			}else{
				painelConteudoMestre.add(painelConteudo,"span 2,align center,wrap");
				painelConteudoMestre.add(btVoltar,"align left,gapright 200");				
				painelConteudoMestre.add(btAvancar,"align right");
			}
			
			// In the step bar the neighbouring steps' buttons are disabled and dimmed with black
			// at alpha 100 of 255, while this step's button is enabled and given its default
			// background.
			bt_unfinal.setEnabled(false);
			bt_unfinal.setBackground(new Color(0, 0, 0, 100));
			
			bt_aquecedor.setEnabled(true);
			bt_aquecedor.setBackground(null);
			
			bt_cuba.setEnabled(false);
			bt_cuba.setBackground(new Color(0, 0, 0, 100));
			
		
			painelConteudo.updateUI();
			painelConteudoMestre.updateUI();
		
			// Se abriu uma configuracao anterior, restaura as selecoes
			if( abriuConfiguracaoAnterior ){
				restaurarConfiguracoes();
		
			// Caso contrario so restaura se o produto deste passo ja estiver na lista de produtos selecionados
			}else{
				// A size equal to the item counts of steps 1 to 3 means step 3's item is already
				// present. E.g. with counts 3, 1 and 1, a size of 5 restores the saved choice,
				// while a size of 4 keeps the defaults.
				if( produtosSelecionados.size() == quantItensPasso1 + quantItensPasso2 + quantItensPasso3 ){
					restaurarConfiguracoes();
				}
			}
			
			
		} catch ( Exception e ) {		
			e.printStackTrace();			
			
			JOptionPane.showMessageDialog( null, "Erro ao montar a tela deste passo; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE );			
			
		}
	}
	
	
	/**
	 * 
	 * Metodo para formar a tela para
	 * 
	 * exibir os produtos que foram adicionados em 
	 * 
	 * todos os passos anteriores a atual.
	 * 
	 */
	private void formarTelaProdutosJaAdicionados(){
		
		// Builds a new table and frame on each click from the current produtosSelecionados,
		// listing every non-null entry with its quantity.
		try{
		
			// Monta a tabela com os produtos selecionados
			JTable tbProdutosJaAdicionados = null;
			JScrollPane scrollProdutosJaAdicionados = null;
			
			
			// Null entries mark steps answered with Não; they are counted first so the data array
			// has no empty rows. E.g. 5 entries with one null give 4 rows.
			int quantNullAux = 0;
			for ( Produto produto : produtosSelecionados ){
				if( produto == null )
					quantNullAux++;
			}
			final int quantNull = quantNullAux;
			
			
			String[] colunas = { "Produto", "Quant" }; 
			String[][] dados = new String[produtosSelecionados.size() - quantNull][2];	
			
			// i advances only on non-null entries, so the rows stay packed and in list order.
			int i = 0;			
			for( Produto produto : produtosSelecionados ){		
				
				if( produto != null ){
					dados[i][0] = produto.getDescricao();
					
					// The quantity is formatted with the inherited nfNormal and followed by two
					// spaces and the product's unit of measure.
					dados[i][1] = nfNormal.format( produto.getQuantSolicitada() ) + "  " + produto.getUNMedida();
					i++;
				}
				
			}
			
			
			// Overriding isCellEditable makes every cell read-only, so the table can only be
			// viewed.
			TableModel modelo = new DefaultTableModel( dados, colunas){
				@Override
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
	
			tbProdutosJaAdicionados = new JTable( modelo );
						
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize( new Dimension( 500, 400 ) );		
			tbProdutosJaAdicionados.setRowHeight( 25 );
			tbProdutosJaAdicionados.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			tbProdutosJaAdicionados.setFont( new Font("", Font.PLAIN, 13 ) );
			
	  	    DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
			cellRender.setHorizontalAlignment( SwingConstants.CENTER );
			
			
			// Every column is centred and set to 120 pixels, then the product column is widened to
			// 380, so both columns total 500, the viewport width set above; horizontal scrolling
			// is turned off below.
			for( int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++ ){
				tbProdutosJaAdicionados.getColumnModel().getColumn( numCol ).setCellRenderer( cellRender );
				tbProdutosJaAdicionados.getColumnModel().getColumn( numCol ).setHeaderRenderer( cellRender );			
				tbProdutosJaAdicionados.getColumnModel().getColumn( numCol ).setPreferredWidth( 120 );
			}
			tbProdutosJaAdicionados.getColumnModel().getColumn( 0 ).setPreferredWidth( 380 );
			
			
			scrollProdutosJaAdicionados = new JScrollPane( tbProdutosJaAdicionados );
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);	
			
			
			
			btFecharProdutosJaAdicionados = new JButton( "  Fechar    ",new ImageIcon( getClass().getResource( "/imagens/iconeFechar.png") ) );
			btFecharProdutosJaAdicionados.setFont( new Font("", Font.BOLD, 15 ) );		
			// Closing through this button re-enables the three navigation buttons that were
			// disabled before the frame opened, then disposes the frame.
			btFecharProdutosJaAdicionados.addActionListener( new ActionListener() {	
				@Override
				public void actionPerformed(ActionEvent arg0) {
					btVoltar.setEnabled( true );
					btProdutosJaAdicionados.setEnabled( true );
					btAvancar.setEnabled( true );
					
					frameProdutosJaAdicionados.dispose();				
				}			
			} );
			
			
			frameProdutosJaAdicionados = new JFrame();
			frameProdutosJaAdicionados.setIconImage( Toolkit.getDefaultToolkit().createImage( getClass().getResource( "/imagens/Icone.png" ) ) );
			frameProdutosJaAdicionados.setTitle( "Produtos Já Adicionados" );
			frameProdutosJaAdicionados.setLayout( new MigLayout() );
			
			frameProdutosJaAdicionados.add( scrollProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.add( btFecharProdutosJaAdicionados, "align center,wrap" );
			
			frameProdutosJaAdicionados.setSize( 550, 500 );
			// Placed at 20% of largura from the left, e.g. x = 200 when largura is 1000, and 100
			// pixels from the top.
			frameProdutosJaAdicionados.setLocation( (int) ( largura * 0.20 ) , 100 );
			// Covers closing from the title bar, which bypasses the Fechar button; without it the
			// navigation buttons would stay disabled. DISPOSE_ON_CLOSE below then releases the
			// frame.
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter(){        	
				@Override
				public void windowClosing( WindowEvent ev) { 					
					btVoltar.setEnabled( true );
					btProdutosJaAdicionados.setEnabled( true );
					btAvancar.setEnabled( true );
				}
			} );
			
			frameProdutosJaAdicionados.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
			frameProdutosJaAdicionados.setResizable( false );
			frameProdutosJaAdicionados.setVisible( true );
			
			
		} catch ( Exception e ) {		
			e.printStackTrace();		
			JOptionPane.showMessageDialog( null, "Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE );		
		}
		
	}
	
	
	
	/**
	 * Each check is a separate if on the event source; the radio handlers only change enabled
	 * state and the picture, while Voltar, Avançar and the products button navigate or open
	 * windows.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Re-enables every model button, including ones not placed on the panel, and enables the
		// installation pair only if a solar model is still selected from before Não.
		if(e.getSource() == rbAquecedorSim){
			rbAquecedorInox90ltsAnalogico.setEnabled(true);
			rbAquecedorInox90ltsDigital.setEnabled( true );
			lbInfoAquecedorDigital.setEnabled( true );
			rbBoilerTermico300lts.setEnabled(true);
			rbBoilerTermico150lts.setEnabled(true);
			rbBoilerTermico200lts.setEnabled(true);
			rbAquecedorSolar150lts.setEnabled( true );
			rbAquecedorSolar200lts.setEnabled( true );
			rbAquecedorSolar300lts.setEnabled( true );
			
			
			if( rbAquecedorSolar150lts.isSelected() || rbAquecedorSolar200lts.isSelected() || rbAquecedorSolar300lts.isSelected() ){
				rbAquecedorSolarInstaladoPeloCliente.setEnabled( true );
				rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( true );
			}else{
				rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
				rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
			}
			
			
			// Puts the picture back at the bottom; Swing's add first removes a component from its
			// current parent, so repeated clicks on Sim do not duplicate it.
			pnAquecedor.add(lbImagemAquecedor,"gaptop 30,wrap");
			
			pnAquecedor.updateUI();
		}
	
		if(e.getSource() == rbAquecedorNao){
			rbAquecedorInox90ltsAnalogico.setEnabled(false);
			rbAquecedorInox90ltsDigital.setEnabled( false );
			lbInfoAquecedorDigital.setEnabled( false );
			rbBoilerTermico300lts.setEnabled(false);
			rbBoilerTermico150lts.setEnabled(false);
			rbBoilerTermico200lts.setEnabled(false);
			rbAquecedorSolar150lts.setEnabled( false );
			rbAquecedorSolar200lts.setEnabled( false );
			rbAquecedorSolar300lts.setEnabled( false );
			rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
			rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
			
			// Only the picture is removed; model selections are kept, so choosing Sim again brings
			// back the earlier choice.
			pnAquecedor.remove(lbImagemAquecedor);
			
			pnAquecedor.updateUI();
		}
		
		// Non-solar models disable the installation pair but keep its selection; Avançar reads
		// that selection only for solar models.
		if( e.getSource() == rbAquecedorInox90ltsAnalogico || e.getSource() == rbAquecedorInox90ltsDigital ){
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor90.png") ));
			lbImagemAquecedor.updateUI();
			pnAquecedor.updateUI();	
			
			rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
			rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
		}
		
		if( e.getSource() == rbBoilerTermico300lts || e.getSource() == rbBoilerTermico150lts || e.getSource() == rbBoilerTermico200lts ){
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/boiler.png") ));
			lbImagemAquecedor.updateUI();
			pnAquecedor.updateUI();
			
			rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
			rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
		}
		

		if( e.getSource() == rbAquecedorSolar150lts || e.getSource() == rbAquecedorSolar200lts || e.getSource() == rbAquecedorSolar300lts ){
			lbImagemAquecedor.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/aquecedor-solar.png") ));
			lbImagemAquecedor.updateUI();
			pnAquecedor.updateUI();
			
			rbAquecedorSolarInstaladoPeloCliente.setEnabled( true );
			rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( true );
		}
		
		// Rebuilds step 2; nothing is removed from produtosSelecionados here.
		if(e.getSource() == btVoltar ){
			new Passo2UnidadeFinal( bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim ).configurarPasso2UnidadeFinal();	
		}
		
		// The three buttons are disabled before the frame opens and re-enabled by its Fechar
		// button or window close, so the step cannot change while the frame is open.
		if( e.getSource() == btProdutosJaAdicionados ){

			// Desabilita os botoes de navegacao
			btVoltar.setEnabled( false );
			btProdutosJaAdicionados.setEnabled( false );
			btAvancar.setEnabled( false );			
			
			formarTelaProdutosJaAdicionados();	
		}
		
		if(e.getSource() == btAvancar){
			
			try{
			
				// With a reopened configuration nothing is added, since restaurarConfiguracoes
				// kept the stored item and locked the panel; the wizard just moves on to step 4.
				if( !abriuConfiguracaoAnterior ){
					// Appends to the end of produtosSelecionados; the new item lands at index
					// quantItensPasso1 + quantItensPasso2 only because restaurarConfiguracoes
					// removed any earlier step 3 item.
					if(rbAquecedorSim.isSelected()){
						
						if( rbAquecedorInox90ltsAnalogico.isSelected() ){
							produtosSelecionados.add( produtosPassoAtual.get(0) );
						}else if( rbAquecedorInox90ltsDigital.isSelected() ){
							produtosSelecionados.add( produtosPassoAtual.get(1) );
						}else if( rbBoilerTermico300lts.isSelected() ){
							produtosSelecionados.add( produtosPassoAtual.get(2) );
						}else if( rbBoilerTermico150lts.isSelected() ){
							produtosSelecionados.add( produtosPassoAtual.get(3) );
						}else if( rbBoilerTermico200lts.isSelected() ){
							produtosSelecionados.add( produtosPassoAtual.get(4) );
						}else if( rbAquecedorSolar150lts.isSelected() ){
							
							if( rbAquecedorSolarInstaladoPelaOrdemax.isSelected() ){
								// The solar entry is changed in place before being added: this
								// installation option adds 1710.00 to the unit value (e.g. 5000.00
								// becomes 6710.00) and appends a suffix to the description and
								// official name, which restaurarConfiguracoes later searches for.
								produtosPassoAtual.get(5).setValorUnitario( produtosPassoAtual.get(5).getValorUnitario() + 1710.00 );
								produtosPassoAtual.get(5).setDescricao(produtosPassoAtual.get(5).getDescricao() + " - Instalação pela Ordemax" );
								produtosPassoAtual.get(5).setNomeOficial(produtosPassoAtual.get(5).getNomeOficial() + " - Instalação pela Ordemax" );
							}else{
								produtosPassoAtual.get(5).setDescricao( produtosPassoAtual.get(5).getDescricao() + " - Instalação pelo Cliente" );
								produtosPassoAtual.get(5).setNomeOficial( produtosPassoAtual.get(5).getNomeOficial() + " - Instalação pelo Cliente" );
							}			
							produtosSelecionados.add( produtosPassoAtual.get(5) );							
							
						}else if( rbAquecedorSolar200lts.isSelected() ){
							
							if( rbAquecedorSolarInstaladoPelaOrdemax.isSelected() ){
								produtosPassoAtual.get(6).setValorUnitario( produtosPassoAtual.get(6).getValorUnitario() + 1710.00 );
								produtosPassoAtual.get(6).setDescricao(produtosPassoAtual.get(6).getDescricao() + " - Instalação pela Ordemax" );
								produtosPassoAtual.get(6).setNomeOficial(produtosPassoAtual.get(6).getNomeOficial() + " - Instalação pela Ordemax" );
							}else{
								produtosPassoAtual.get(6).setDescricao( produtosPassoAtual.get(6).getDescricao() + " - Instalação pelo Cliente" );
								produtosPassoAtual.get(6).setNomeOficial( produtosPassoAtual.get(6).getNomeOficial() + " - Instalação pelo Cliente" );
							}	
							
							produtosSelecionados.add( produtosPassoAtual.get(6) );
						}else if( rbAquecedorSolar300lts.isSelected() ){
							
							if( rbAquecedorSolarInstaladoPelaOrdemax.isSelected() ){
								produtosPassoAtual.get(7).setValorUnitario( produtosPassoAtual.get(7).getValorUnitario() + 1710.00 );
								produtosPassoAtual.get(7).setDescricao(produtosPassoAtual.get(7).getDescricao() + " - Instalação pela Ordemax" );
								produtosPassoAtual.get(7).setNomeOficial(produtosPassoAtual.get(7).getNomeOficial() + " - Instalação pela Ordemax" );
							}else{
								produtosPassoAtual.get(7).setDescricao( produtosPassoAtual.get(7).getDescricao() + " - Instalação pelo Cliente" );
								produtosPassoAtual.get(7).setNomeOficial( produtosPassoAtual.get(7).getNomeOficial() + " - Instalação pelo Cliente" );
							}							
							
							produtosSelecionados.add( produtosPassoAtual.get(7) );
						}
					}else{						
						// Não stores null so step 3 still takes its position and the indexes of
						// later steps stay aligned; the products table and restaurarConfiguracoes
						// treat null as no heater.
						produtosSelecionados.add(null);									
					}					
				}
				
				// Avanca para o passo 4
				new Passo4Cuba( bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim ).configurarPasso4Cuba();
					
			}catch( Exception e2 ){				
				JOptionPane.showMessageDialog( null, "Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE );			
				// For a new configuration every entry from index quantItensPasso1 +
				// quantItensPasso2 onward is removed, so a retry starts from steps 1 and 2 only.
				// E.g. size 6 with those counts summing to 4 removes indexes 5 and 4, leaving 4
				// entries.
				if( !abriuConfiguracaoAnterior ){
					
					// Limpa qualquer modificacao que tenha ocorrido ---------------
					for( int i = produtosSelecionados.size() - 1 ; i >= ( quantItensPasso1 + quantItensPasso2 ); i-- ){
					    	produtosSelecionados.remove( i );
				    }
					//----------------------------------------------------------------
				}
				
			}		
		}
		
	}

	/**
	 * Reads step 3's item from produtosSelecionados and sets the radio buttons, picture and
	 * installation pair to match; it must run after montarTelaPasso3 has created those components.
	 */
	private void restaurarConfiguracoes(){
	
		try{		
	
			// Step 3's item sits right after the items of steps 1 and 2; e.g. with counts 3 and 1
			// it is at index 4.
			int pos = quantItensPasso1 + quantItensPasso2;
	
			// A null item means Não was chosen at this step.
			if( produtosSelecionados.get(pos) != null ){
				
				// Matching is by code, not by object, because produtosPassoAtual was rebuilt with
				// new Produto objects; a code matching none of the eight entries leaves the
				// default selection.
				if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(0).getCodigo() )){	
					rbAquecedorInox90ltsAnalogico.setSelected( true );
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/aquecedor90.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();		
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
					
				}else if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(1).getCodigo() ) ){	
					rbAquecedorInox90ltsDigital.setSelected( true );
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/aquecedor90.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();	
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
										
				}else if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(2).getCodigo() ) ){	
					rbBoilerTermico300lts.setSelected( true );
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/boiler.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();		
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
					
				}else if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(3).getCodigo() ) ){	
					rbBoilerTermico150lts.setSelected( true );		
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/boiler.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();		
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
					
				}else if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(4).getCodigo() ) ){	
					rbBoilerTermico200lts.setSelected( true );		
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/boiler.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();		
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
					
				}else if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(5).getCodigo() ) ){	
					rbAquecedorSolar150lts.setSelected( true );		
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/aquecedor-solar.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();						
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( true );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( true );				
					
					// The description suffix written by Avançar is the only record of the
					// installation choice; without it the preselected first option stays selected.
					if( produtosSelecionados.get( pos ).getDescricao().contains( "Instalação pela Ordemax" ) ){
						rbAquecedorSolarInstaladoPelaOrdemax.setSelected( true );
					}
					
				}else if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(6).getCodigo() ) ){	
					rbAquecedorSolar200lts.setSelected( true );		
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/aquecedor-solar.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();							
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( true );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( true );								
					
					if( produtosSelecionados.get( pos ).getDescricao().contains( "Instalação pela Ordemax" ) ){
						rbAquecedorSolarInstaladoPelaOrdemax.setSelected( true );
					}					
					
				}else if( produtosSelecionados.get( pos ).getCodigo().equals( produtosPassoAtual.get(7).getCodigo() ) ){	
					rbAquecedorSolar300lts.setSelected( true );		
					lbImagemAquecedor.setIcon( new ImageIcon( getClass().getResource("/imagensprodutos/aquecedor-solar.png") ) );
					lbImagemAquecedor.updateUI();
					pnAquecedor.updateUI();
					
					rbAquecedorSolarInstaladoPeloCliente.setEnabled( true );
					rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( true );							
					
					if( produtosSelecionados.get( pos ).getDescricao().contains( "Instalação pela Ordemax" ) ){
						rbAquecedorSolarInstaladoPelaOrdemax.setSelected( true );
					}							
				}
				
			}else{
				// Repeats the Não handler of actionPerformed, including removing the picture,
				// since setting the selection directly fires no action event.
				rbAquecedorNao.setSelected( true );
				rbAquecedorInox90ltsAnalogico.setEnabled(false);
				rbAquecedorInox90ltsDigital.setEnabled( false );
				rbBoilerTermico300lts.setEnabled(false);
				rbBoilerTermico150lts.setEnabled(false);
				rbBoilerTermico200lts.setEnabled(false);
				rbAquecedorSolar150lts.setEnabled( false );
				rbAquecedorSolar200lts.setEnabled( false );
				rbAquecedorSolar300lts.setEnabled( false );
				lbInfoAquecedorDigital.setEnabled( false );
				rbAquecedorSolarInstaladoPeloCliente.setEnabled( false );
				rbAquecedorSolarInstaladoPelaOrdemax.setEnabled( false );
				
				pnAquecedor.remove(lbImagemAquecedor);
				
				pnAquecedor.updateUI();
			}
			
			// A reopened configuration is read-only: every direct child of pnAquecedor is
			// disabled, and the stored item stays for Avançar to skip.
			if( abriuConfiguracaoAnterior ){			
				Component c[]=pnAquecedor.getComponents();
				for(int j=0;j<c.length;j++)
				{
					c[j].setEnabled(false);			
				}
			}else{
				// Otherwise the item is removed so that Avançar can append the user's possibly
				// changed choice without leaving two step 3 entries.
				produtosSelecionados.remove( pos );
			}
			
	
		}catch( Exception e ){
			e.printStackTrace();		
			JOptionPane.showMessageDialog( null, "Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE );		
			// Same cleanup as the Avançar error path: entries from index quantItensPasso1 +
			// quantItensPasso2 onward are dropped so the list again holds only steps 1 and 2.
			if( !abriuConfiguracaoAnterior ){
				// Limpa qualquer modificacao que tenha ocorrido ---------------
				for( int i = produtosSelecionados.size() - 1 ; i >= ( quantItensPasso1 + quantItensPasso2 ); i-- ){
				    	produtosSelecionados.remove( i );
			    }
				//----------------------------------------------------------------	
			}
		}
	
	}

}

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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

/**
 * Step 4 of the quote wizard (cleaning system and tub). It picks a tub and, for NADIKA only, an
 * automatic cleaning programmer, and writes them into produtosSelecionados from index
 * quantItensPasso1+quantItensPasso2+quantItensPasso3 on. TAURA uses one slot there and NADIKA uses
 * two (tub, then system). An unused slot holds null.
 */
public class Passo4Cuba extends ControlePrincipal implements ActionListener {
	
	JLabel lbtitulo;
	JButton btVoltar, btAvancar, btProdutosJaAdicionados;
	JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim;
	JRadioButton rbSistemaPadrao, rbSistemaAutomatico3Bombas, rbSistemaAutomatico2Bombas, rbSistemaNenhum;
	ButtonGroup groupRBCubaSimNao;
	JRadioButton rbCubaInox60lts, rbCubaInox90lts, rbCubaDuplaFibra, rbCubaInox60ltsSuspensa, rbCubaInox120lts;
	ButtonGroup groupRBCuba;
	JLabel lbImagemCuba;
	JPanel pnCuba;
		
	JFrame frameProdutosJaAdicionados;
	JButton btFecharProdutosJaAdicionados;
	
	
	
	// CONSTRUTOR
	public Passo4Cuba(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux, JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux){
		// The shared navigation buttons are kept so they can be handed on unchanged to
		// Passo3Aquecedor and Passo5Medicao when the user moves between steps.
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
	
	// MÉTODOS
	public void configurarPasso4Cuba(){

		// Construindo o JDialog que indica que está carregando os produtos ao usuário
		progressBar = new JProgressBar(0, 100);
		// The bar is indeterminate, so its 0..100 range is never used. It only shows that loading
		// is under way.
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(260, 16));
		
		carregando.setForeground(Color.red);
		carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
		
		dialogCarregando = new JDialog(frame , "Atualizando...");
		dialogCarregando.setLayout(new MigLayout());
		dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
		dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
		dialogCarregando.add(progressBar, "align center,wrap");
		
		dialogCarregando.setSize(280, 120);
		// The dialog is 280x120, so subtracting half of each (140, 60) from the screen centre
		// centres it.
		dialogCarregando.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/2 - 140,	
				 					 Toolkit.getDefaultToolkit().getScreenSize().height/2 - 60);
		
		dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialogCarregando.setResizable(false);
		dialogCarregando.setVisible(true);
		
		// Como é preciso aparecer o JDialog para os usuário antes deste processo começar,
		// é necessário utilizar o método invokeLater.
		// Caso contrário, este JDialog só aparece após o término destes processos.
		SwingUtilities.invokeLater(new Runnable(){
			// The worker is started from a later event so the loading dialog can paint first.
			// ListaProdutosAtuais.done() disposes it and builds the screen.
			public void run(){
				new ListaProdutosAtuais().execute();
			}
		});
	}
	
	/**
	 * Este método realiza o processo de leitura dos produtos pertencentes a este passo.
	 * @return a lista dos produtos deste passo
	 */
	public List<Produto> lerProdutosPassoAtual(){
		// This rebuilds produtosPassoAtual from scratch on every call, so any earlier list object
		// is replaced, not reused.
		formarListaProdutosPassoAtual(); // Aqui estão sendo inseridos os produtos deste passo na lista 'produtosPassoAtual'
		return produtosPassoAtual;
	}
	
	
	/**
	 * The index order of produtosPassoAtual is a contract used by actionPerformed and
	 * restaurarConfiguracoes. TAURA: 0 = 60 Lts, 1 = 60 Lts suspended, 2 = 90 Lts. NADIKA adds 3 =
	 * 120 Lts, 4 = 3-pump programmer, 5 = 2-pump programmer. Reordering these adds breaks both
	 * selection and restore.
	 */
	private void formarListaProdutosPassoAtual(){
		
		try{
			// Inicializando a lista com o conjuntos de produtos deste passo de acordo com a intenção de compra do usuário (ex: orçamento para unidade NADIKA ou para a unidade TAURA)
			produtosPassoAtual = null;
			produtosPassoAtual = new ArrayList<Produto>();
			
			
			/* 	INFORMAÇÕES IMPORTANTES:
			 * 	- O sistema utilizado em todas as cubas é idêntico, se diferem apenas no tipo de cuba utilizada (cuba de inox 60 ou 90 ou 120 lts e cuba de inox 60 lts suspensa), 
			 *    os produtos do sistema não variam!
			 */
			
			
			if(isTauraSelected){ // TAURA SELECTED
				
				produtosPassoAtual.add(new Produto("003024-4", "Cuba Inox 60 Lts", "Cuba Inox 60 lts", 0, 1, "UN", null, "cuba-inox.png")); // Código corresponde a cuba padrão de inox 60 Lts sem suspensão
				produtosPassoAtual.add(new Produto("130579-4", "Cuba Inox 60 Lts Suspensa", "Cuba Inox 60 lts Suspensa com Dreno", 0.0, 1, "UN", null, "cuba-inox.png")); // Código corresponde a cuba padrão de inox 60 Lts com suspensão
				produtosPassoAtual.add(new Produto("128054-6", "Cuba Inox 90 Lts", "Cuba Inox 90 lts", 0.0, 1, "UN", null, "cuba-inox.png")); // Código corresponde a cuba padrão de inox 90 Lts
				
			}else{ // NADIKA SELECTED
				
				produtosPassoAtual.add(new Produto("003024-4", "Cuba Inox 60 Lts", "Cuba Inox 60 lts", 0.0, 1, "UN", null, "cuba-inox.png")); // Código corresponde a cuba padrão de inox 60 Lts sem suspensão
				produtosPassoAtual.add(new Produto("130579-4", "Cuba Inox 60 Lts Suspensa", "Cuba Inox 60 lts Suspensa com Dreno", 0.0, 1, "UN", null, "cuba-inox.png")); // Código corresponde a cuba padrão de inox 60 Lts com suspensão
				produtosPassoAtual.add(new Produto("128054-6", "Cuba Inox 90 Lts", "Cuba Inox 90 lts", 0.0, 1, "UN", null, "cuba-inox.png")); // Código corresponde a cuba padrão de inox 90 Lts
				produtosPassoAtual.add(new Produto("130475-5", "Cuba Inox 120 Lts", "Cuba Inox 120 lts", 0.0, 1, "UN", null, "cuba-inox.png")); // Código corresponde a cuba padrão de inox 120 Lts
				
				
				/*
				 *  FORMANDO A LISTA DOS PRODUTOS QUE SÃO PARTES CONSTITUINTES DO SISTEMA - PROGRAMADOR DE LIMPEZA DE 2 BOMBAS
				*/
				List<Produto> listaComposicaoProgramadorLimpeza2Bombas = new ArrayList<Produto>();
				// The two component lists differ only in the tube (1 MT here, 1.5 MT for 3 pumps)
				// and the hose (4 MT here, 6 MT for 3 pumps).
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("001132-0", "Tubo Inox CC304 9,53x1,5mm PD", "Tubo Inox CC304 9,53x1,5mm PD", 0.0, 1, "MT", null, ""));
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("130426-7", "Válvula Solenoide 1'' 24Volts", "Válvula Solenoide 1'' 24Volts", 0.0, 2, "UN", null, ""));
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("001685-3", "Válvula de Drenagem  2'' Programador de Limpeza", "Válvula de Drenagem  2'' Programador de Limpeza", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("131208-1", "Curva Inox da Cuba do Programador de Limpeza", "Curva Inox da Cuba do Programador de Limpeza", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("131210-3", "Dispositivo inox p/cuba do programador de limpeza", "Dispositivo inox p/cuba do programador de limpeza", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("000473-1", "União Inox 50mm p/Tubulação Completa", "União Inox 50mm p/Tubulação Completa", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("128907-1", "Vareta c/Batente e Flutuador de Nível Transferidor Boia", "Vareta c/Batente e Flutuador de Nível Transferidor Boia", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza2Bombas.add(new Produto("130577-8", "Mangueira Dupla do Vácuo 8.00X3,50MM Transparente", "Mangueira Dupla do Vácuo 8.00X3,50MM Transparente", 0.0, 4, "MT", null, ""));
				
				
				/*
				 *  FORMANDO A COMPOSIÇÃO DOS PRODUTOS QUE SÃO PARTES CONSTITUINTES DO SISTEMA - PROGRAMADOR DE LIMPEZA DE 3 BOMBAS
				*/
				List<Produto> listaComposicaoProgramadorLimpeza3Bombas = new ArrayList<Produto>();
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("001132-0", "Tubo Inox CC304 9,53x1,5mm PD", "Tubo Inox CC304 9,53x1,5mm PD", 0.0, 1.5f, "MT", null, ""));
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("130426-7", "Válvula Solenoide 1'' 24Volts", "Válvula Solenoide 1'' 24Volts", 0.0, 2, "UN", null, ""));
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("001685-3", "Válvula de Drenagem  2'' Programador de Limpeza", "Válvula de Drenagem  2'' Programador de Limpeza", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("131208-1", "Curva Inox da Cuba do Programador de Limpeza", "Curva Inox da Cuba do Programador de Limpeza", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("131210-3", "Dispositivo inox p/cuba do programador de limpeza", "Dispositivo inox p/cuba do programador de limpeza", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("000473-1", "União Inox 50mm p/Tubulação Completa", "União Inox 50mm p/Tubulação Completa", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("128907-1", "Vareta c/Batente e Flutuador de Nível Transferidor Boia", "Vareta c/Batente e Flutuador de Nível Transferidor Boia", 0.0, 1, "UN", null, ""));
				listaComposicaoProgramadorLimpeza3Bombas.add(new Produto("130577-8", "Mangueira Dupla do Vácuo 8.00X3,50MM Transparente", "Mangueira Dupla do Vácuo 8.00X3,50MM Transparente", 0.0, 6, "MT", null, ""));
				
				
				// The 3-pump programmer is added before the 2-pump one, so it is index 4 and the
				// 2-pump one is index 5. This is the opposite of the radio button order.
				produtosPassoAtual.add(new Produto("131207-3", "Programador de Limpeza 03 Bombas", "Programador de Limpeza 03 Bombas", 0.0, 1, "UN", listaComposicaoProgramadorLimpeza3Bombas, "programador-limpeza-3valv.png"));
				produtosPassoAtual.add(new Produto("131212-0", "Programador de Limpeza 02 Bombas", "Programador de Limpeza 02 Bombas", 0.0, 1, "UN", listaComposicaoProgramadorLimpeza2Bombas, "programador-limpeza-2valv.png"));
			}

		}catch(Exception e){
			// This may run on the worker thread, so the dialog and the null reset are posted to
			// the event thread. A null produtosPassoAtual makes montarTelaPasso4 send the user
			// back to Passo 3.
			SwingUtilities.invokeLater(new Runnable(){
				public void run(){
					JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
					produtosPassoAtual = null;
					dialogCarregando.dispose();
				}
				
			});
		}	
	}


	// Este método irá carregar a tela que será mostrado este passo, além de configurar as heranças necessárias
	private void montarTelaPasso4(){
		
		// This builds the step 4 screen from produtosPassoAtual. It then either restores an
		// earlier choice or leaves the defaults based on quantConjuntos. It runs from the worker's
		// done(), on the event thread.
		try{
			// ======= RETIRANDO TODOS OS COMPONENTES NOS CONTÊINERES DA TELA =====================
			painelConteudoMestre.removeAll(); painelConteudoMestre.updateUI();
			painelConteudo.removeAll(); painelConteudo.updateUI();
			// =====================================================================================
			
			
			// No caso de ocorrer algum problema na formação dos produtos do PASSO ATUAL, o usuário volta para a tela do passo anterior.
			if(produtosPassoAtual == null){
				// A failed product list is signalled by null, and the previous step is rebuilt
				// instead of this one.
				new Passo3Aquecedor(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso3Aquecedor();
				return;
			}
							
			// TÍTULO COM A INDICAÇÃO DO PASSO ATUAL
			lbtitulo = new JLabel("Passo 4/8:" + "  SISTEMA DE LIMPEZA", JLabel.CENTER);
			lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
			lbtitulo.setBackground(new Color(46, 90, 117));
			lbtitulo.setOpaque(true);
			lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.gray, Color.black));
			lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));
			
			
			// JRADIOBUTTONS DAS OPÇÕES DE SISTEMA
			rbSistemaPadrao = new JRadioButton("Padrão");
			rbSistemaPadrao.setFont(new Font("", Font.PLAIN, 14));
			// Padrão is the default system, so the tub buttons start enabled.
			rbSistemaPadrao.setSelected(true);
			rbSistemaPadrao.addActionListener(this);
			
			rbSistemaAutomatico3Bombas = new JRadioButton("Automático - 3 Bombas");
			rbSistemaAutomatico3Bombas.setFont(new Font("", Font.PLAIN, 14));
			rbSistemaAutomatico3Bombas.addActionListener(this);
			
			rbSistemaAutomatico2Bombas = new JRadioButton("Automático - 2 Bombas");
			rbSistemaAutomatico2Bombas.setFont(new Font("", Font.PLAIN, 14));
			rbSistemaAutomatico2Bombas.addActionListener(this);
			
			rbSistemaNenhum = new JRadioButton("Nenhum");
			rbSistemaNenhum.setFont(new Font("", Font.PLAIN, 14));
			rbSistemaNenhum.setSelected(false);
			rbSistemaNenhum.addActionListener(this);
			
			// A single group covers all four system options. TAURA only puts Padrão and Nenhum on
			// the panel, so its automatic buttons are created but never shown.
			groupRBCubaSimNao = new ButtonGroup();
			groupRBCubaSimNao.add(rbSistemaPadrao);
			groupRBCubaSimNao.add(rbSistemaAutomatico3Bombas);
			groupRBCubaSimNao.add(rbSistemaAutomatico2Bombas);
			groupRBCubaSimNao.add(rbSistemaNenhum);
			
			
			if(isTauraSelected){ // TAURA SELECTED
				
				// JRADIOBUTTONS DOS POSSÍVEIS TIPOS DE CUBAS
				rbCubaInox60lts = new JRadioButton("Cuba Inox 60 Lts");
				rbCubaInox60lts.setFont(new Font("", Font.PLAIN, 14));
				rbCubaInox60lts.addActionListener(this);
				// TAURA thresholds: 6 or fewer sets preselect 60 Lts and 7 or more preselect 90
				// Lts. Every count therefore starts with one tub selected.
				if(quantConjuntos <= 6) rbCubaInox60lts.setSelected(true); // se menos de 7 conjuntos/níveis, inicialmente marca a cuba de inox 60 lts para o usuário!
				
				rbCubaInox60ltsSuspensa = new JRadioButton("Cuba Inox 60 Lts Suspensa");
				rbCubaInox60ltsSuspensa.setFont(new Font("", Font.PLAIN, 14));
				rbCubaInox60ltsSuspensa.addActionListener(this);

				rbCubaInox90lts = new JRadioButton("Cuba Inox 90 Lts");
				rbCubaInox90lts.setFont(new Font("", Font.PLAIN, 14));
				rbCubaInox90lts.addActionListener(this);
				if(quantConjuntos > 6) rbCubaInox90lts.setSelected(true); // se 7 conjuntos ou mais, inicialmente marca a cuba de inox 90 lts para o usuário!
				
				
				groupRBCuba = new ButtonGroup();
				groupRBCuba.add(rbCubaInox60lts);
				groupRBCuba.add(rbCubaInox60ltsSuspensa);
				groupRBCuba.add(rbCubaInox90lts);
				
				
				// Montando o painel com as opção de cubas.
				pnCuba = new JPanel(new MigLayout());
				
				lbImagemCuba = new JLabel();
				lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
				
				pnCuba.add(rbSistemaPadrao, "wrap");
				
				pnCuba.add(rbCubaInox60lts, "gapleft 20,wrap");
				pnCuba.add(rbCubaInox60ltsSuspensa, "gapleft 20,wrap");
				pnCuba.add(rbCubaInox90lts, "gapleft 20,wrap");
				
				pnCuba.add(rbSistemaNenhum, "wrap");
				
				pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
				
				pnCuba.setPreferredSize(new Dimension(220, 400));
				
			}else{ // NADIKA SELECTED
				
				// JRADIOBUTTONS DOS POSSÍVEIS TIPOS DE CUBAS
				rbCubaInox60lts = new JRadioButton("Cuba Inox 60 Lts");
				rbCubaInox60lts.setFont(new Font("", Font.PLAIN, 14));
				rbCubaInox60lts.addActionListener(this);
				if(quantConjuntos <= 6) rbCubaInox60lts.setSelected(true); // se menos de 7 conjuntos/níveis, inicialmente marca a cuba de inox 60 lts para o usuário!
				
				rbCubaInox60ltsSuspensa = new JRadioButton("Cuba Inox 60 Lts Suspensa");
				rbCubaInox60ltsSuspensa.setFont(new Font("", Font.PLAIN, 14));
				rbCubaInox60ltsSuspensa.addActionListener(this);

				rbCubaInox90lts = new JRadioButton("Cuba Inox 90 Lts");
				rbCubaInox90lts.setFont(new Font("", Font.PLAIN, 14));
				rbCubaInox90lts.addActionListener(this);
				// NADIKA thresholds: up to 6 gives 60 Lts, 7 to 9 gives 90 Lts, 10 or more gives
				// 120 Lts. These ranges cover every integer, so one tub is always preselected.
				if(quantConjuntos > 6 && quantConjuntos <= 9) rbCubaInox90lts.setSelected(true); // se entre 6 < x <= 9  conjuntos, inicialmente marca a cuba de inox 90 lts para o usuário!
				
				rbCubaInox120lts = new JRadioButton("Cuba Inox 120 Lts");
				rbCubaInox120lts.setFont(new Font("", Font.PLAIN, 14));
				rbCubaInox120lts.addActionListener(this);
				if(quantConjuntos >= 10) rbCubaInox120lts.setSelected(true); // se 10 conjuntos ou mais, inicialmente marca a cuba de inox 120 lts para o usuário!
				
				
				groupRBCuba = new ButtonGroup();
				groupRBCuba.add(rbCubaInox60lts);
				groupRBCuba.add(rbCubaInox60ltsSuspensa);
				groupRBCuba.add(rbCubaInox90lts);
				groupRBCuba.add(rbCubaInox120lts);
				
				
				// Montando o painel com as opção de cubas.
				pnCuba = new JPanel(new MigLayout());
				
				lbImagemCuba = new JLabel();
				lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
				
				pnCuba.add(rbSistemaPadrao, "wrap");
				pnCuba.add(rbSistemaAutomatico3Bombas, "wrap");
				pnCuba.add(rbSistemaAutomatico2Bombas, "wrap");
				
				pnCuba.add(rbCubaInox60lts, "gapleft 20,wrap");
				pnCuba.add(rbCubaInox60ltsSuspensa, "gapleft 20,wrap");
				pnCuba.add(rbCubaInox90lts, "gapleft 20,wrap");
				pnCuba.add(rbCubaInox120lts, "gapleft 20,wrap");
				
				pnCuba.add(rbSistemaNenhum, "wrap");
				
				pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
				
				pnCuba.setPreferredSize(new Dimension(220, 400));
			}
					
			// BOTÕES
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
			
					
			// PAINEL DOS PRODUTOS DO PASSO ATUAL
			painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");
			
			// pnCuba must already be in painelConteudo before the loop below makes its children
			// transparent.
			painelConteudo.add(pnCuba, "align center,wrap");
			
			
			// Parte importante para a herança do fundo de tela principal ao painel dos produtos.
			pnCuba.setOpaque(false);
			Component[] c = pnCuba.getComponents();
			// Every child of pnCuba is a JRadioButton or a JLabel, so the cast holds. Without
			// setOpaque(false) they would hide the main background.
			for(int j = 0; j < c.length; j++) ((JComponent) c[j]).setOpaque(false);
			
			
			//PAINEL PRINCIPAL
			if(registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1){
				painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");		
				painelConteudoMestre.add(btVoltar, "align left,gapright " + (int)(largura*0.275));
				painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
				painelConteudoMestre.add(btAvancar, "align right");
			}else{
				painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");		
				painelConteudoMestre.add(btVoltar, "align left,gapright 200");
				painelConteudoMestre.add(btAvancar, "align right");
			}
			
			
			// Desmarcando e configurando o painel de botões
			bt_aquecedor.setEnabled(false); bt_aquecedor.setBackground(new Color(0, 0, 0, 100)); // Desmarcando o bt_aquecedor antecessor
			bt_cuba.setEnabled(true); bt_cuba.setBackground(null); // Marcando este atual passo
			bt_medicao.setEnabled(false); bt_medicao.setBackground(new Color(0, 0, 0, 100)); // Desmarcando o bt_medicao sucessor
			
			painelConteudo.updateUI();
			painelConteudoMestre.updateUI();
			
			
			// Caso o usuário tenha entrado neste passo através da opção "Corrigir Configuração" em outra tela,
			// então a aplicação irá mostrar ao usuário a configuração anterior do conjuntos. 
			if(abriuConfiguracaoAnterior) restaurarConfiguracoes();
			
			else{ // TELA CARREGADA NORMALMENTE (USUÁRIO AVANÇANDO NOS PASSOS PARA FORMAR O ORÇAMENTO)
				
				// Como houve um retorno de outro passo, então o programa irá restaurar a configuração anterior dessa tela
				if(produtosSelecionados.size() == (quantItensPasso1 + quantItensPasso2 + quantItensPasso3 + quantItensPasso4)){ // Aqui, fica implícito que o usuário já retornou a este passo, basta agora restaurar a configuração anterior
					
					restaurarConfiguracoes();
					
				}
			}
		
		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
	}

	
	/**
	 * Método que exibe os produtos já adicionados a este ponto da formação do orçamento.
	 */
	private void formarTelaProdutosJaAdicionados(){
		
		// This shows every non-null entry of produtosSelecionados in a read-only table, in its own
		// frame.
		try{
			JTable tbProdutosJaAdicionados = null;
			JScrollPane scrollProdutosJaAdicionados = null;
			

			int quantNullAux = 0;
			for(Produto produto : produtosSelecionados) if(produto == null) quantNullAux++;
			int quantNull = quantNullAux;
			
			
	        String[] colunas = {"Produto", "Quant"};
			
	        // Null placeholders are skipped, so the row count is the list size minus the nulls and
	        // i only advances on real products.
	        String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
	        
	        int i = 0;
			for(Produto produto : produtosSelecionados){
				
				if(produto != null){ // Evitando possíveis campos null. Ao retornar de outro passo, nestes contém os itens renderizados para controle
					dados[i][0] = produto.getDescricao();
					dados[i][1] = nfNormal.format(produto.getQuantSolicitada()) + "  " + produto.getUNMedida();
					i++;
				}
			}
			
			
			// Classe anônima para tornar as células da tabela não editáveis
			TableModel modelo = new DefaultTableModel(dados, colunas) {                
			
				public boolean isCellEditable(int row,int column){
						return false;
				}
			};
			
			
	        
			tbProdutosJaAdicionados = new JTable(modelo);
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
			tbProdutosJaAdicionados.setRowHeight(25);
			// With auto-resize off, the preferred widths set below (380 for the product column,
			// 120 for the rest) take effect, and wider content scrolls horizontally.
			tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tbProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 13));
			
		    // Alinhando o conteúdo ao centro
		    DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
		    cellRender.setHorizontalAlignment(SwingConstants.CENTER);
		    
		    for(int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++){
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);			
			}
			tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);
			
			scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
			
			btFecharProdutosJaAdicionados = new JButton("  Fechar    ", new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
			btFecharProdutosJaAdicionados.setFont(new Font("", Font.BOLD, 15));
			btFecharProdutosJaAdicionados.addActionListener(new ActionListener(){
			
				@Override
				public void actionPerformed(ActionEvent evento){
					
					// HABILITANDO OS BOTÕES DAS TELAS OPERACIONAIS
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					
					// Both closing paths (this button and windowClosing) must re-enable the three
					// screen buttons, because opening the frame disabled them.
					frameProdutosJaAdicionados.dispose();
				}
			});
			
			
			frameProdutosJaAdicionados = new JFrame();
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());			
			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados, "align center,wrap");
			
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados, "align center,wrap");
			
			frameProdutosJaAdicionados.setSize(550, 500);
			frameProdutosJaAdicionados.setLocation((int) (largura*0.20), 100);
			
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter(){
				
				public void windowClosing(WindowEvent ev){
					
					// HABILITANDO OS BOTÕES DAS TELAS OPERACIONAIS
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
			    }
			});
			
			frameProdutosJaAdicionados.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frameProdutosJaAdicionados.setResizable(false);
			frameProdutosJaAdicionados.setVisible(true);

		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e){

		// Any system option re-enables the tubs and resets the picture to the tub. The two blocks
		// below then override the picture for the automatic options, so they must stay after this
		// one.
		if(e.getSource() == rbSistemaPadrao || e.getSource() == rbSistemaAutomatico2Bombas || e.getSource() == rbSistemaAutomatico3Bombas){
			
			if(isTauraSelected){
				rbCubaInox60lts.setEnabled(true);
				rbCubaInox60ltsSuspensa.setEnabled(true);
				rbCubaInox90lts.setEnabled(true);
			}else{
				rbCubaInox60lts.setEnabled(true);
				rbCubaInox60ltsSuspensa.setEnabled(true);
				rbCubaInox90lts.setEnabled(true);
				rbCubaInox120lts.setEnabled(true);
			}
			
			// The label is removed and re-added so it stays the last row of the panel, and so it
			// comes back after Nenhum has removed it.
			pnCuba.remove(lbImagemCuba);
			lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
			lbImagemCuba.updateUI();
			pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
			pnCuba.updateUI();
		}
		
		if(e.getSource() == rbSistemaAutomatico2Bombas){
			pnCuba.remove(lbImagemCuba);
			lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-2valv.png")));
			lbImagemCuba.updateUI();
			pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
			pnCuba.updateUI();
		}
		
		if(e.getSource() == rbSistemaAutomatico3Bombas){
			pnCuba.remove(lbImagemCuba);
			lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-3valv.png")));
			lbImagemCuba.updateUI();
			pnCuba.add(lbImagemCuba, "gaptop 30,wrap");
			pnCuba.updateUI();
		}
		
		
		// Nenhum only disables the tub buttons and keeps their selection. Avançar ignores that
		// selection because Nenhum writes null slots.
		if(e.getSource() == rbSistemaNenhum){
			
			if(isTauraSelected){
				rbCubaInox60lts.setEnabled(false);
				rbCubaInox60ltsSuspensa.setEnabled(false);
				rbCubaInox90lts.setEnabled(false);
			}else{
				rbCubaInox60lts.setEnabled(false);
				rbCubaInox60ltsSuspensa.setEnabled(false);
				rbCubaInox90lts.setEnabled(false);
				rbCubaInox120lts.setEnabled(false);
			}
			
			pnCuba.remove(lbImagemCuba);
			pnCuba.updateUI();
		}
		
		
		// AÇÃO DO BOTÃO VOLTAR
		if(e.getSource() == btVoltar) new Passo3Aquecedor(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso3Aquecedor();
		
		
		// AÇÃO DO BOTÃO PRODUTOS ADICIONADOS
		if(e.getSource() == btProdutosJaAdicionados){
			
			// DESABILITANDO OS BOTÕES DAS TELAS OPERACIONAIS (de forma preventiva!)
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			
			formarTelaProdutosJaAdicionados();
			
		}
		
		// AÇÃO DO BOTÃO AVANÇAR
		if(e.getSource() == btAvancar){
			try{
				if(!abriuConfiguracaoAnterior){ // Desta forma, sempre irá fazer a leitura dos produtos na tela!
					
					// TAURA writes exactly one slot: the selected tub under Padrão, otherwise
					// null.
					if(isTauraSelected){ // TAURA SELECTED
						
						if(rbSistemaPadrao.isSelected()){
							
							// A tub is always preselected, but if none were selected under Padrão,
							// nothing would be added for this step.
							if(rbCubaInox60lts.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(0));
							else if(rbCubaInox60ltsSuspensa.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(1));
							else if(rbCubaInox90lts.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(2));
							
						}else{
							produtosSelecionados.add(null); // Indica que nenhum produto deste passo foi adicionado na configuração
						}
						
					}else{ // NADIKA SELECTED
						
						// Se selecionar qualquer opção do sistema, deve-se adicionar a cuba padrão correspondente
						if(rbSistemaPadrao.isSelected() || rbSistemaAutomatico3Bombas.isSelected() || rbSistemaAutomatico2Bombas.isSelected()){
							
							// NADIKA always writes two slots here: the tub (or null), then the
							// programmer (or null).
							if(rbCubaInox60lts.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(0));
							else if(rbCubaInox60ltsSuspensa.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(1));
							else if(rbCubaInox90lts.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(2));
							else if(rbCubaInox120lts.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(3));
							else produtosSelecionados.add(null); // Indica que nenhum produto deste passo foi adicionado na configuração
							
							
							if(rbSistemaAutomatico3Bombas.isSelected()){
								
								produtosSelecionados.add(produtosPassoAtual.get(4));
								
								// Alterando o nome do produto selecionado para informar ao usuário que o mesmo não possui caixa de comando canalizada completa.
								produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial() + " " + "(Obs.: Unidade Final Produzida sem Caixa de Comando Canalizada Plus Completa.)");
								
							}else if(rbSistemaAutomatico2Bombas.isSelected()){
								produtosSelecionados.add(produtosPassoAtual.get(5));
								
								// Alterando o nome do produto selecionado para informar ao usuário que o mesmo não possui caixa de comando canalizada completa.
								produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial() + " " + "(Obs.: Unidade Final Produzida sem Caixa de Comando Canalizada Plus Completa.)");
								
							}else{
								produtosSelecionados.add(null); // Indica que nenhum produto deste passo foi adicionado na configuração
							}
						}else{
							// Nenhum still writes both NADIKA slots, so the slot count stays fixed
							// for the later steps and for restore.
							produtosSelecionados.add(null); // Indica que nenhum produto deste passo foi adicionado na configuração
							produtosSelecionados.add(null); // Indica que nenhum produto deste passo foi adicionado na configuração
						}
					}
				}
				
				// Redirecionando o usuário para a tela de configuração da medição dos setores
				new Passo5Medicao(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso5Medicao();
			
			}catch(Exception e2){
				
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; " + e2.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
				
				// REVERTENDO ADIÇÕES DA LISTA QUE POSSAS TER SIDO INCLUIDAS INDEVIDAMENTE POR OCASIÃO DE UM ERRO
				if(!abriuConfiguracaoAnterior){
					// Everything from this step's first slot on is dropped, newest first so
					// indices stay valid. This also undoes the entries if Passo5Medicao fails
					// after they were added.
					for(int i = produtosSelecionados.size()-1; i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3); i--) produtosSelecionados.remove(i);
				}
			}
		}
	}

	
	/**
	 * This reselects the buttons from this step's slots starting at pos. In restore mode it then
	 * locks the panel and keeps the entries. Otherwise it removes them so Avançar can write them
	 * again.
	 */
	private void restaurarConfiguracoes(){
		
		try{
			int pos = (quantItensPasso1 + quantItensPasso2 + quantItensPasso3);
			
			if(isTauraSelected){ // TAURA SELECTED
				
				// A null slot means Nenhum was chosen, so the tubs are disabled and the picture is
				// removed, as the Nenhum button does.
				if(produtosSelecionados.get(pos) != null){ // Aqui verifica se existe um produto do sistema
					
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())) rbCubaInox60lts.setSelected(true); // Cuba de inox 60 lts
					else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) rbCubaInox60ltsSuspensa.setSelected(true); // Cuba de inox 60 lts suspensa
					else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) rbCubaInox90lts.setSelected(true); // Cuba de inox 90 lts
					
					lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
					lbImagemCuba.updateUI();
					pnCuba.updateUI();
					
				}else{
					
					rbSistemaNenhum.setSelected(true);
					
					rbCubaInox60lts.setEnabled(false);
					rbCubaInox60ltsSuspensa.setEnabled(false);
					rbCubaInox90lts.setEnabled(false);
					
					pnCuba.remove(lbImagemCuba);
					pnCuba.updateUI();
				}
				
				
				// Bloqueando o painel se o usuário estiver em modo Restaurar Configuração
				if(abriuConfiguracaoAnterior){
					Component[] c = pnCuba.getComponents();
					for(int j = 0; j < c.length; j++) c[j].setEnabled(false);
					
				}else{ // REMOVENDO O PRODUTO DESTE PASSO
					// TAURA owns only the single slot at pos, so only that slot is removed.
					produtosSelecionados.remove(pos);
				}	
				
			}else{ // NADIKA SELECTED

				if(produtosSelecionados.get(pos) != null){ // Aqui verifica se existe um produto do sistema
					
					if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())) rbCubaInox60lts.setSelected(true); // Cuba de inox 60 lts
					else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(1).getCodigo())) rbCubaInox60ltsSuspensa.setSelected(true); // Cuba de inox 60 lts suspensa
					else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(2).getCodigo())) rbCubaInox90lts.setSelected(true); // Cuba de inox 90 lts
					else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(3).getCodigo())) rbCubaInox120lts.setSelected(true); // Cuba de inox 120 lts
					
					lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/cuba-inox.png")));
					lbImagemCuba.updateUI();
					pnCuba.updateUI();
					
					
					/// SISTEMA
					pos++;
					// A null second slot leaves Padrão, already selected by montarTelaPasso4, as
					// the system.
					if(produtosSelecionados.get(pos) != null){
						
						// Index 4 is the 3-pump programmer and index 5 the 2-pump one, matching
						// the order in formarListaProdutosPassoAtual.
						if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(4).getCodigo())){ // Caso seja o programador de limpeza
							rbSistemaAutomatico3Bombas.setSelected(true);
							lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-3valv.png")));
							
						}else if(produtosSelecionados.get(pos).getCodigo().equals(produtosPassoAtual.get(5).getCodigo())){ // Caso seja o programador de limpeza
							rbSistemaAutomatico2Bombas.setSelected(true);
							lbImagemCuba.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/programador-limpeza-2valv.png")));
						}
							
						lbImagemCuba.updateUI();
						pnCuba.updateUI();
					}
					
				}else{
					
					rbSistemaNenhum.setSelected(true);
					
					rbCubaInox60lts.setEnabled(false);
					rbCubaInox60ltsSuspensa.setEnabled(false);
					rbCubaInox90lts.setEnabled(false);
					rbCubaInox120lts.setEnabled(false);
					
					pnCuba.remove(lbImagemCuba);
					pnCuba.updateUI();
				}
				
				 
				// Restaurando a informação adicionada indicando que a unidade de dessorção não possui caixa de comando canalizada (caso este produto esteja presente na configuração)
				if(produtosSelecionados.get((quantItensPasso1 + quantItensPasso2 + quantItensPasso3)+1) != null){
					
					if(!abriuConfiguracaoAnterior && produtosSelecionados.get(0).getNomeOficial().endsWith(" (Obs.: Unidade Final Produzida sem Caixa de Comando Canalizada Plus Completa.)")){
						// This cuts from the last " (" onward, which removes the " (Obs.: ...)" suffix
						// this step appended and leaves the earlier name; an opened installation keeps it.
						produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial().substring(0, produtosSelecionados.get(0).getNomeOficial().lastIndexOf(" (")));
					}
				}
				
				// Bloqueando o painel se o usuário estiver em modo Restaurar Configuração
				if(abriuConfiguracaoAnterior){
					Component[] c = pnCuba.getComponents();
					for(int j = 0; j < c.length; j++) c[j].setEnabled(false);
					
				}else{ // REMOVENDO TODOS OS PRODUTOS ADICIONADOS ATÉ O MOMENTO
					// NADIKA owns two slots, so everything from pos to the end is removed.
					for(int i = produtosSelecionados.size()-1; i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3); i--) produtosSelecionados.remove(i);
				}	
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao restaurar as configurações anteriores; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
			
			// REVERTENDO ADIÇÕES DA LISTA QUE POSSAS TER SIDO INCLUIDAS INDEVIDAMENTE POR OCASIÃO DE UM ERRO
			if(!abriuConfiguracaoAnterior){
				// The same rollback as in Avançar runs here, so a failed restore does not leave
				// this step's slots behind outside restore mode.
				for(int i = produtosSelecionados.size()-1; i >= (quantItensPasso1 + quantItensPasso2 + quantItensPasso3); i--) produtosSelecionados.remove(i);
			}
		}
	}
	
	
	// Classe que controla o processo de carga dos produtos em uma SwingWorker
	class ListaProdutosAtuais extends SwingWorker<Void, Void> {

		public ListaProdutosAtuais(){}
		
		/**
		 * Runs off the event thread, so the product list is built without blocking the loading
		 * dialog.
		 */
		@Override
		public Void doInBackground(){	
			
			Thread t = new Thread();
			t.start();
			
			// Lendo os produtos deste passo
			formarListaProdutosPassoAtual();

			//Atualizando a lista de produtos deste Passo Atual na memória
			new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf());
			
			return null;
		}
		
		@Override
		public void done(){
				// done() runs on the event thread once doInBackground returns, so the dialog is
				// closed and the screen is built there.
				dialogCarregando.dispose();

				montarTelaPasso4(); // Carregando a tela PASSO 4
		}
	}
}

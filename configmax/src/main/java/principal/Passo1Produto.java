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
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.border.BevelBorder;

import net.miginfocom.swing.MigLayout;

public class Passo1Produto extends ControlePrincipal implements ActionListener{
    
    JLabel lbtitulo,lbQuantConjuntos;
    JRadioButton rbTaura,rbPlus,rbLinhaMedia,rbLinhaBaixa;
    ButtonGroup groupRBUnidadeFinal,groupRBLinha;
    JPanel pnUnidadeFinal,painelQuantConj;
    JLabel lbImagem;
    JSpinner spQuantConjuntos;
    JButton btVoltar,btAvancar,btPularConfigConsumiveis;
    JButton bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim;
    
    /**
     * Loads this step's products off the Swing event thread, then closes the loading dialog and
     * builds the screen on the event thread in done().
     */
    class ListaProdutosAtuais extends SwingWorker<Void,Void>{
        @Override
        public Void doInBackground(){     
            Thread thread = new Thread();
            thread.start();
            
            //Listando os produtos automáticos deste passo
            formarListaProdutosPassoAtual();
            
            //LEITURA DA LISTA DE PREÇOS DOS PRODUTOS DESTE PASSO:          
            produtosPassoAtual = new Arquivo().lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf());

            return null;
        }   
        
        @Override
        public void done(){
            // The dialog is closed before the screen is built, including when produtosPassoAtual
            // came back null and the screen returns home instead.
            dialogCarregando.dispose();
            montarTelaPasso1();
        }
        
    }
                
    /**
     * The navigation buttons are kept only so they can be recoloured here and passed on to the
     * next step or back to the home screen.
     */
    public Passo1Produto(JButton bt_homeAux,JButton bt_produtoAux,JButton bt_unfinalAux,JButton bt_aquecedorAux,JButton bt_cubaAux,
                                   JButton bt_conjuntosAux,JButton bt_medicaoAux,JButton bt_unvacuoAux,JButton bt_confortoAux,JButton bt_fimAux){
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
     * Shows a loading dialog that the user cannot close (DO_NOTHING_ON_CLOSE) and then starts the
     * worker. The dialog goes away only through the worker's done() or the error handler in
     * formarListaProdutosPassoAtual.
     */
    public void configurarPasso1Produto() {
        
        //Mostrando uma caixa de diálogo informando que estar carregando os produtos
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(260,16));
        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");
        //Exibindo uma caixa de diálogo com uma barra de progresso indeterminada (estilo loading)
        dialogCarregando = new JDialog(frame,"Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));
        dialogCarregando.add(carregando,"gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar,"align center,wrap");               
        dialogCarregando.setSize(280, 120);
        // Centres the 280x120 dialog by subtracting half its size. On a 1920x1080 screen it sits
        // at (820, 480).
        dialogCarregando.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 - 140, Toolkit.getDefaultToolkit().getScreenSize().height / 2 - 60);  
        dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialogCarregando.setResizable(false);
        dialogCarregando.setVisible(true);                                 
                    
        // The worker is started through invokeLater, so it runs after this method returns and the
        // dialog is already visible.
        SwingUtilities.invokeLater(new Runnable(){

            @Override
            public void run() { new ListaProdutosAtuais().execute(); }
            
        });
        
    }

    /**
     * Builds the fixed product list without the price-file read that the worker does.
     */
    public List<Produto> lerProdutosPassoAtual(){
       
        formarListaProdutosPassoAtual();
                
        return produtosPassoAtual;
    }
    private void formarListaProdutosPassoAtual(){                         
        
        try{    
            // A new list on every call, so building the screen again never piles up duplicate
            // products.
            produtosPassoAtual = new ArrayList();
                          
            //criando a lista com a composição das Unidades Finais TAURA e PLUS:
            List<Produto> listaComposicaoUnidadeFinal = new ArrayList();
            
            listaComposicaoUnidadeFinal.add(new Produto("000473-1", "União Inox 50MM", "União Inox 50MM", 0, 0, "UN", null,""));
            listaComposicaoUnidadeFinal.add(new Produto("004881-0", "União Inox 60MM", "União Inox 60MM", 0, 0, "UN", null,""));
            listaComposicaoUnidadeFinal.add(new Produto("128140-2", "União Inox 75MM", "União Inox 75MM", 0, 0, "UN", null,""));
            listaComposicaoUnidadeFinal.add(new Produto("004200-5", "Curva de Inox 50mm", "Curva Inox da Canalizada 50MM", 0, 0, "UN", null,""));
            listaComposicaoUnidadeFinal.add(new Produto("130246-9", "Curva de Inox 63,5mm", "Curva Inox da Canalizada 63,5MM", 0, 0, "UN", null,""));
            listaComposicaoUnidadeFinal.add(new Produto("130239-6", "Curva de Inox 75mm", "Curva Inox da Canalizada 75MM", 0, 0, "UN", null,""));
            // This filter is index 6 of the composition. When PLUS is chosen, Avançar sets the
            // requested quantity of the element at that position to 1.
            listaComposicaoUnidadeFinal.add(new Produto("000222-4", "Filtro Canalizada 500x70 (TNT)", "Filtro Canalizada 500x70 (TNT)", 0, 0, "UN", null,""));
            listaComposicaoUnidadeFinal.add(new Produto("131107-7", "Filtro Canalizada 670x70", "Filtro Canalizada 6700x70", 0, 0, "UN", null,""));
            listaComposicaoUnidadeFinal.add(new Produto("003270-0", "Tampa Tarro Canalizada Tripla c/Junta", "Tampa Tarro Canalizada Tripla c/Junta", 0, 1, "UN", null,""));
            
            // Index order matters: 0 TAURA, 1 PLUS, 2 Linha Média, 3 Linha Baixa. actionPerformed
            // and restaurarConfiguracoes read the products by these positions.
            produtosPassoAtual.add(new Produto("002321-3", "Unidade Final TAURA", "Máquina de Ordenhar Unidade Final Canalizada Taura", 0, 1, "UN", listaComposicaoUnidadeFinal,"unidade-final-taura.png"));
            produtosPassoAtual.add(new Produto("002674-3", "Unidade Final PLUS Acrilico 45lts - 50MM", "Maq Ordenhar Unidade Final PLUS Acrilico 45lts - 50MM", 0, 1, "UN", listaComposicaoUnidadeFinal,"unidade-final-plus.png"));
            
            //criando os produtos das Linha Média e Linha Baixa:
            produtosPassoAtual.add(new Produto("LM", "Linha Média", "Linha Média", 0, 1, "", null,""));
            produtosPassoAtual.add(new Produto("LB", "Linha Baixa", "Linha Baixa", 0, 1, "", null,""));

        }catch(Exception e){
            // On failure the list is set to null on the event thread. montarTelaPasso1 treats null
            // as the signal to reset and return to the home screen.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    JOptionPane.showMessageDialog(null,"Problema ao formar a lista dos produtos deste passo; "+e.getMessage()+"!",
                                                                     "ERRO",JOptionPane.ERROR_MESSAGE);
                    produtosPassoAtual = null; //Significando que ouve um erro ao ler os produtos.
                    dialogCarregando.dispose();
                }
            });            
        }
    }
    
    /**
     * Rebuilds the whole step screen. Both panels are emptied first so repeated visits do not
     * stack components.
     */
    private void montarTelaPasso1(){
        try{
            painelConteudoMestre.removeAll();
            painelConteudoMestre.updateUI();
            painelConteudo.removeAll();
            painelConteudo.updateUI(); 
            
            // Load failed: the conjunto count is cleared and the user is sent back to the home
            // screen.
            if(produtosPassoAtual==null){ //Significando que ocorreu um erro no momento de carregar os produtos para esse passo;
                quantConjuntos = 0;
                voltarATelaInicial(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim);
                return;
            }
            
            lbtitulo = new JLabel("Passo 1/8:  PRODUTO",JLabel.CENTER);
            lbtitulo.setFont(new Font("Arial",Font.BOLD,20));
            lbtitulo.setBackground(new Color(46,90,117));
            lbtitulo.setOpaque(true);
            lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.GRAY,Color.BLACK));//RAISED sobe,LOWERED fica para dentro
            lbtitulo.setPreferredSize(new Dimension(largura-50,45));

            //Radio Button com as opçoes das Unidades Finais:    
            rbTaura = new JRadioButton("Unidade Final TAURA");
            rbTaura.setFont(new Font("",Font.PLAIN,14));
            rbTaura.setSelected(false);
            rbTaura.addActionListener(this);
            rbTaura.setOpaque(false);
            rbPlus = new JRadioButton("Unidade Final PLUS");
            rbPlus.setFont(new Font("",Font.PLAIN,14));
            rbPlus.addActionListener(this);
            // The defaults are PLUS with Linha Média. They match the 1 to 16 spinner range and the
            // PLUS image set below.
            rbPlus.setSelected(true); 
            rbPlus.setOpaque(false);
            rbLinhaMedia = new JRadioButton("Linha Média");
            rbLinhaMedia.setFont(new Font("",Font.PLAIN,14));
            rbLinhaMedia.setSelected(true);
            rbLinhaMedia.addActionListener(this);
            rbLinhaMedia.setOpaque(false);
            rbLinhaBaixa = new JRadioButton("Linha Baixa");
            rbLinhaBaixa.setFont(new Font("",Font.PLAIN,14));
            rbLinhaBaixa.addActionListener(this);
            rbLinhaBaixa.setOpaque(false);
            groupRBUnidadeFinal = new ButtonGroup();
            groupRBUnidadeFinal.add(rbTaura);
            groupRBUnidadeFinal.add(rbPlus);  
            groupRBLinha = new ButtonGroup();
            groupRBLinha.add(rbLinhaMedia);
            groupRBLinha.add(rbLinhaBaixa);         
            pnUnidadeFinal = new JPanel(new MigLayout());
            pnUnidadeFinal.add(rbTaura,"align left,wrap"); 
            pnUnidadeFinal.add(rbPlus,"align left,wrap");
            pnUnidadeFinal.add(rbLinhaMedia,"align left,gapleft 30,wrap"); 
            pnUnidadeFinal.add(rbLinhaBaixa,"align left,gapleft 30,wrap");
           
            //Painel com o SPIN para selecionar a QUANTIDADE DE CONJUNTOS:
            lbQuantConjuntos = new JLabel("Quant Conjuntos:");
            lbQuantConjuntos.setFont(new Font("",Font.BOLD,13));
            lbQuantConjuntos.setForeground(Color.blue);            
            //Este Spin trabalha com Strings
            List<String> quantConj = new ArrayList();
            // The spinner holds Strings, so values are read with a String cast plus parseInt and
            // must be set as Strings.
            for(int i=1;i<=16;i++)
               quantConj.add(i+"");
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj);            
            spQuantConjuntos = new JSpinner(modelQuantConj); 
            spQuantConjuntos.setPreferredSize(new Dimension(60,10));
            spQuantConjuntos.setFont(new Font("",Font.PLAIN,13));
            spQuantConjuntos.setForeground(Color.blue);
            // Must be the String "4". SpinnerListModel throws IllegalArgumentException for a value
            // that is not in its list, such as an Integer.
            spQuantConjuntos.setValue("4");
            painelQuantConj = new JPanel(new MigLayout());
            painelQuantConj.add(lbQuantConjuntos);
            painelQuantConj.add(spQuantConjuntos);
            
            //Label com imagens das Unidades Finais:
            lbImagem = new JLabel();
            lbImagem.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/unidade-final-plus.png")));
            
            //Botão VOLTAR:
            btVoltar = new JButton("  Voltar    ",new ImageIcon(this.getClass().getResource("/imagens/iconeVoltar.png")));
            btVoltar.setFont(new Font("",Font.BOLD,18));
            btVoltar.addActionListener(this);

            //Botão AVANÇAR:       
            btAvancar = new JButton("  Avançar  ",new ImageIcon(this.getClass().getResource("/imagens/iconeAvancar.png")));
            btAvancar.setFont(new Font("",Font.BOLD,18));
            btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
            btAvancar.addActionListener(this);
            
            //Botão pular para as CONFIGURAÇÕES DE CONSUMÍVEIS
            btPularConfigConsumiveis = new JButton("  Pular para 'Consumíveis'  ",new ImageIcon(this.getClass().getResource("/imagens/iconePularConfig.png")));
            btPularConfigConsumiveis.setFont(new Font("",Font.BOLD,18));
            btPularConfigConsumiveis.setHorizontalTextPosition(SwingConstants.RIGHT);
            btPularConfigConsumiveis.addActionListener(this);

            //Montando a tela:
            painelConteudo.add(lbtitulo,"align center,gaptop 10,gapbottom 20,wrap");
            // In automation-only mode the unit and line choices and the image are hidden; only the
            // quantity remains.
            if(!soAutomacao) painelConteudo.add(pnUnidadeFinal,"align center,wrap");
            painelConteudo.add(painelQuantConj,"align center,gapbottom 50,wrap");
            if(!soAutomacao) painelConteudo.add(lbImagem,"align center,wrap");
            painelConteudo.setPreferredSize(new Dimension(largura-50,altura-200)); 
            // Every direct child is made transparent so the panel background shows through. The
            // title is made opaque again afterwards so its blue background stays visible.
            Component[] c = painelConteudo.getComponents();
		    for(int j=0;j<c.length;j++){
		        ((JComponent)c[j]).setOpaque(false);
		    }
            lbtitulo.setOpaque(true);
            painelConteudoMestre.add(painelConteudo,"span 3,align center,wrap");
            painelConteudoMestre.add(btVoltar,"align left");
            painelConteudoMestre.add(btAvancar,"align right");            
            //mudando a cor dos botões HOME, PRODUTO e UNIDADE FINAL:
            bt_home.setEnabled(false);
            // Alpha 100 out of 255 gives a translucent dark tint on disabled buttons.
            bt_home.setBackground(new Color(0,0,0,100));//Quanto menor o 'A' do RGBA mais transparente ficará a cor;<= 255
            bt_produto.setEnabled(true);
            bt_produto.setBackground(null);
            bt_unfinal.setEnabled(false);
            bt_unfinal.setBackground(new Color(0,0,0,100));
            //Atualizando a Tela:
            painelConteudo.updateUI();
            painelConteudoMestre.updateUI();  
            
            //Caso o usuário tenha optado por alterar as configurações da instalação anterior
            if(abriuConfiguracaoAnterior){ //a quant de conjuntos já vem da instalação salva (quantConjuntos)
                restaurarConfiguracoes();
            }
            else{//Caso não tenha optado por opção 'Anterior'(durante a montagem de uma nova instalação) e sim durante 'Avançar' para outros passos e clicado em 'Voltar'
                //se ele tiver retornado durante o uso do automático ou se já tiver 1(UF Taura) ou 2(UF PLUS,LM/LB) produtos selecionados:
                if((soAutomacao && quantConjuntos > 0) || (isTauraSelected && produtosSelecionados.size()==1) || 
                   (!isTauraSelected && produtosSelecionados.size()==2) ){
                    restaurarConfiguracoes();
                }
            }
            
        }catch(Exception e){
            e.printStackTrace(); 
            JOptionPane.showMessageDialog(null,"Erro ao montar a tela deste passo; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
        }
        
    }
    /**
     * Every unit or line change rebuilds the spinner model. The range is 1 to 10 for TAURA, 1 to
     * 16 for PLUS with Linha Média, and 1 to 32 for PLUS with Linha Baixa.
     */
    @Override
    public void actionPerformed(ActionEvent e){
        
        if(e.getSource()==rbTaura){
            rbLinhaMedia.setEnabled(false);
            rbLinhaBaixa.setEnabled(false);
            lbImagem.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/unidade-final-taura.png"))); 
            lbImagem.updateUI();
            //Configurando o spinner com intervalos de 1 a 10 para a TAURA:
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());//Pegando a quantidade anterior selecionada para depois reeditar o Spin
            List<String> quantConj = new ArrayList();
            for(int i=1;i<=10;i++)
               quantConj.add(i+"");
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj); 
            spQuantConjuntos.setModel(modelQuantConj); 
            spQuantConjuntos.updateUI();
            // A previous value above 10 is not in the new list, so the spinner stays at "1". For
            // example, 16 becomes 1.
            if(quantAnt<=10)
                spQuantConjuntos.setValue(quantAnt+""); 
        }            
        if(e.getSource()==rbPlus){
            rbLinhaMedia.setEnabled(true);
            rbLinhaBaixa.setEnabled(true);
            lbImagem.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/unidade-final-plus.png")));
            lbImagem.updateUI();
            //Configurando o spinner com intervalos de 1 a 16 (ou 1 a 32 com Linha Baixa) para a PLUS:
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());//Pegando a quantidade anterior selecionada para depois reeditar o Spin
            List<String> quantConj = new ArrayList();
            int max = 16;
            // The PLUS range depends on which line is currently selected.
            if(rbLinhaBaixa.isSelected()) max = 32;
            for(int i=1;i<=max;i++)
               quantConj.add(i+"");
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj); 
            spQuantConjuntos.setModel(modelQuantConj); 
            spQuantConjuntos.updateUI();
            if(quantAnt<=max)
                spQuantConjuntos.setValue(quantAnt+"");  
        }
        if(e.getSource()==rbLinhaMedia){
            //Configurando o spinner com intervalos de 1 a 16 para a PLUS:
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());//Pegando a quantidade anterior selecionada para depois reeditar o Spin
            List<String> quantConj = new ArrayList();
            for(int i=1;i<=16;i++)
               quantConj.add(i+"");
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj); 
            spQuantConjuntos.setModel(modelQuantConj); 
            spQuantConjuntos.updateUI();
            // Coming from Linha Baixa, a value above 16 falls back to "1".
            if(quantAnt<=16)
                spQuantConjuntos.setValue(quantAnt+"");  
        }
        if(e.getSource()==rbLinhaBaixa){
            //Configurando o spinner com intervalos de 1 a 32 para a PLUS:
            int quantAnt = Integer.parseInt((String) spQuantConjuntos.getValue());//Pegando a quantidade anterior selecionada para depois reeditar o Spin
            List<String> quantConj = new ArrayList();
            for(int i=1;i<=32;i++)
               quantConj.add(i+"");
            SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj); 
            spQuantConjuntos.setModel(modelQuantConj); 
            spQuantConjuntos.updateUI();
            // No bound check is needed here, since 32 is the largest range ever offered.
            spQuantConjuntos.setValue(quantAnt+""); 
        }
        
        //Voltando para a Tela Inicial: 
        if(e.getSource()==btVoltar){
            quantConjuntos = 0;
            voltarATelaInicial(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim);
        }
        
        //Avançando para o passo seguinte:
        if(e.getSource()==btAvancar){
            // Takes the quantity from the spinner, for example "4" gives 4.
            quantConjuntos = Integer.parseInt((String) spQuantConjuntos.getValue());
            // Automation mode adds no unit products, and TAURA counts as not selected.
            if(soAutomacao) isTauraSelected = false; 
            else{
                // With a previous configuration opened, its products are already in
                // produtosSelecionados and are not added again.
                if(!abriuConfiguracaoAnterior){ 
                    // The count is appended to the description, for example "... Canalizada Taura
                    // - 4 Conjuntos".
                    if(rbTaura.isSelected()){
                        //Atualizando a descrição do produto pois é feito automaticamente
                        produtosPassoAtual.get(0).setDescricao(produtosPassoAtual.get(0).getDescricao()+" - "+quantConjuntos+" Conjuntos");
                        produtosSelecionados.add(produtosPassoAtual.get(0));
                        isTauraSelected = true;
                    }
                    else{   
                        //Atualizando a descrição do produto pois é feito automaticamente
                        produtosPassoAtual.get(1).setDescricao(produtosPassoAtual.get(1).getDescricao()+" - "+quantConjuntos+" Conjuntos");
                        produtosPassoAtual.get(1).getComposicao().get(6).setQuantSolicitada(1); //sempre apenas 1 Filtro
                        //adicionando a UnidadeFinal Canalizada e possível Linha Média ou Baixa:
                        produtosSelecionados.add(produtosPassoAtual.get(1));//Unidade Final Canalizada  
                        // PLUS always adds two products: the unit at index 1 and the chosen line
                        // at index 2 or 3.
                        if(rbLinhaMedia.isSelected()) produtosSelecionados.add(produtosPassoAtual.get(2));//Linha Média                         
                        else produtosSelecionados.add(produtosPassoAtual.get(3));//Linha Baixa
                        isTauraSelected = false;                        
                    }                    
                }
                //armazenando a quantidade de itens dos passos conforme a Unidade Final escolhida
                if(rbTaura.isSelected()){  
                    // Item counts per later step follow the chosen unit, and the later steps rely
                    // on them.
                    quantItensPasso1 = 1;//apenas a UNIDADE FINAL TAURA
                    quantItensPasso2 = 22;
                    quantItensPasso4 = 1;  
                    quantItensPasso5 = 1;
                }
                else{
                    quantItensPasso1 = 2;//UNIDADE FINAL PLUS + LINHA MÉDIA OU BAIXA 
                    quantItensPasso2 = 19;
                    quantItensPasso4 = 2;  
                    quantItensPasso5 = 6;
                }               
            }
            //Passo 2
            new Passo2UnidadeFinal(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso2UnidadeFinal();
        }
        
    }

    /**
     * Puts the controls back in line with produtosSelecionados. Outside a reopened configuration,
     * it also removes the products that Avançar added, so the next Avançar adds them fresh.
     */
    private void restaurarConfiguracoes(){
        try{
            if(!soAutomacao){
                // TAURA is recognised by comparing the first selected code with the TAURA
                // product's code.
                if(produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(0).getCodigo())){
                    rbTaura.setSelected(true);
                    lbImagem.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/unidade-final-taura.png"))); 
                    lbImagem.updateUI();
                    rbLinhaMedia.setEnabled(false);
                    rbLinhaBaixa.setEnabled(false);
                    //Configurando o spinner com intervalos de 1 a 10 para a TAURA:
                    List<String> quantConj = new ArrayList();
                    for(int i=1;i<=10;i++)
                        quantConj.add(i+"");
                    spQuantConjuntos.setModel(new SpinnerListModel(quantConj));
                }
                else{
                    rbPlus.setSelected(true);
                    lbImagem.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/unidade-final-plus.png")));
                    lbImagem.updateUI();
                    rbLinhaMedia.setEnabled(true);
                    rbLinhaBaixa.setEnabled(true);
                    // Any second product other than "LM" is treated as Linha Baixa. The 1 to 32
                    // model is installed first so that counts above 16 can be set at the next
                    // value assignment.
                    if(!produtosSelecionados.get(1).getCodigo().equals("LM")){
                        rbLinhaBaixa.setSelected(true);
                        //Configurando o spinner com intervalos de 1 a 32 para a Linha Baixa:
                        List<String> quantConj = new ArrayList();
                        for(int i=1;i<=32;i++)
                            quantConj.add(i+"");
                        SpinnerListModel modelQuantConj = new SpinnerListModel(quantConj); 
                        spQuantConjuntos.setModel(modelQuantConj); 
                        spQuantConjuntos.updateUI();
                    }
                    else rbLinhaMedia.setSelected(true);
                }
            }
            
            // Must follow the model swap. A count outside the current list throws, and the catch
            // below handles it.
            spQuantConjuntos.setValue(quantConjuntos+"");
            
            // A reopened configuration is read-only here, so every control is disabled.
            if(abriuConfiguracaoAnterior){//Este caso ocorre quando o usuário abre a instalação anterior e não confirma a difitação de uma nova instalação, escolhendo assim configurar a instalação anterior salva:
                //Desabilitando as possibilidades de alteração:
                rbTaura.setEnabled(false);
                rbPlus.setEnabled(false);
                rbLinhaMedia.setEnabled(false);
                rbLinhaBaixa.setEnabled(false);
                spQuantConjuntos.setEnabled(false);                
                spQuantConjuntos.setValue(quantConjuntos+"");
            }
            else{//Caso não tenha optado por opção 'Anterior'(durante a montagem de uma nova instalação) e sim durante 'Avançar' para outros passos e clicado em 'Voltar'
                // Index 1 (the line) is removed before index 0. Removing 0 first would shift the
                // line into index 0, so the unit would stay in the list.
                if(!soAutomacao){//Deve remover os produtos adicionados automaticamente e anteriormente durante o AVANÇAR deste passo
                    if(!isTauraSelected) 
                        produtosSelecionados.remove(1);//LINHA MÉDIA/BAIXA                    
                    produtosSelecionados.remove(0);
                    
                    //Zerando a quantConjuntos armazenada anteriormente
                    quantConjuntos = 0;
                }
                else{//no automático apenas zera a quantConjuntos armazenada anteriormente
                    quantConjuntos = 0;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!",
                                                             "ERRO",JOptionPane.ERROR_MESSAGE);
            // On error, selected products are cleared from the end down to index 0, leaving the
            // list empty. A reopened configuration is left untouched.
            if(!abriuConfiguracaoAnterior){
                //Se tiver ocorrido algum erro, remove todos os produtos selecionados:
                int tamanhoProdSel = produtosSelecionados.size();
                int prodAddAnt = 0;
                for(int i=(tamanhoProdSel-1);i>=prodAddAnt;i--) produtosSelecionados.remove(i);
            }
        }
    }
    
}

package principal;

import classes.Produto;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

public class Passo2UnidadeFinal extends ControlePrincipal implements  ActionListener{

	JRadioButton rbTubulacaoInoxLeiteSim, rbTubulacaoInoxAguaSim, rbTubulacaoPVCSim,rbContencaoSim,
						rbContencaoNormal, rbContencaoEspecial, rbContencaoAutoSustentavel;
	JSpinner spQuantContencaoNormal, spQuantContencaoEspecial, spQuantContencaoAutoSustentavel,
					 spQuantSuporteUniversal, spQuantAbracadeiraInjetada38mm, spQuantAbracadeiraInjetada50mm, spQuantAbracadeiraInjetada60mm,
						 spQuantAbracadeiraInjetada75mm;
	JCheckBox checkAbracadeiraInjetada38mm, checkAbracadeiraInjetada50mm, checkAbracadeiraInjetada60mm, checkAbracadeiraInjetada75mm;
	JRadioButton rbTubulacaoInoxLeite50mm,rbTubulacaoInoxLeite75mm, rbFiltroLinhaSim, rbTubulacaoFiltroLinha63mm, rbTubulacaoFiltroLinha75mm,
						 rbTubulacaoInoxAgua38mm, rbTubulacaoInoxAgua50mm, rbTubulacaoPVC50mm, rbTubulacaoPVC60mm, rbTubulacaoPVC75mm;
	JButton btVoltar, btAvancar, btProdutosJaAdicionados;
	//mostrar os produtos que já foram adicionados
		JFrame frameProdutosJaAdicionados;
		JButton btFecharProdutosJaAdicionados;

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

}

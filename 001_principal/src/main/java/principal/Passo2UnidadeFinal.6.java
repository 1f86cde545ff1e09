package principal;

import classes.Produto;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

/**
 * Step 2 of the final unit. Each option group has its own panel, image label and, where a quantity
 * applies, spinners. The Taura, standard-line and low-line layouts share some of these fields, and
 * the restore below reads the same list in a different order for each.
 */
@SuppressWarnings("all")
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener{
		
	//PASSO 2 DA UNIDADEFINAL	
	
	JRadioButton 
		rbAeradorSim, rbAeradorNao;
	JLabel
		lbImagemAerador;
	JPanel 
		pnAerador;
	
	JRadioButton 
		rbFiltroSim, rbFiltroNao;
	JLabel
		lbImagemFiltro;
	JPanel 
		pnFiltro;	
	
	JRadioButton 
		rbBalaoInox, rbBalaoAcrilico;
	JLabel
		lbImagemBalao;
	JPanel 
		pnBalao;
	
	JRadioButton 
		rbTubulacaoInoxLeiteSim, rbTubulacaoInoxLeiteNao;
	JSpinner
		spQuantTubulacaoInoxLeite50mm;
	JLabel
		lbImagemTubulacaoInoxLeite;
	JPanel 
		pnTubulacaoInoxLeite;
	
	JRadioButton 
		rbTubulacaoInoxAguaSim, rbTubulacaoInoxAguaNao;	
	JSpinner
		spQuantTubulacaoInoxAgua38mm;
	JLabel
		lbImagemTubulacaoInoxAgua;
	JPanel 
		pnTubulacaoInoxAgua;
	
	JRadioButton 
		rbTubulacaoPVCSim, rbTubulacaoPVCNao;
	JSpinner
		spQuantTubulacaoPVC;
	JLabel
		lbImagemTubulacaoPVC;
	JPanel 
		pnTubulacaoPVC;

	/**
	 * Pé-de-galinha and vela are sub-choices of "Sim". They are disabled when the saved washer
	 * entry is null.
	 */
	JRadioButton 
		rbLavadorSim, rbLavadorNao,
		rbLavadorPeDeGalinha, rbLavadorVela;
	JLabel
		lbImagemLavador;
	JPanel 
		pnLavador;	
	
	JCheckBox
		checkEntradasLeite, checkTomadaInox;
	
	/**
	 * Each containment type has its own wells spinner, and only the spinner of the restored type
	 * is left enabled. The two spacing radios are set from the product name.
	 */
	JRadioButton 
		rbContencaoNao, rbContencaoNormal, rbContencaoEspecial,
		rbContencaoAutoSustentavel, rbContencaoEspac115, rbContencaoEspac080;
	JSpinner
		spQuantContencaoNormal, spQuantContencaoEspecial, spQuantContencaoAutoSustentavel;
	JCheckBox
		checkFechamentoVContencao, checkEscadaFosso2Degraus, checkEscadaFosso3Degraus;
	JLabel
		lbImagemContencao;
	JPanel 
		pnContencao;	
	
	JLabel
		lbImagemEntradasLeite, lbImagemTomadaInox;
	JPanel 
		pnDemaisComponentes;	
	
	/**
	 * Clamp sizes share one image label, so its removal depends on all the clamp boxes together.
	 */
	JCheckBox
		checkSuporteUniversal, checkAbracadeiraInjetada38mm, checkAbracadeiraInjetada50mm,
		checkAbracadeiraInjetada60mm, checkAbracadeiraInjetada75mm, checkMangueiraSanfonadaMeia, 
		checkMangueiraSanfonadaUma;
	JLabel
		lbImagemSuporteUniversal, lbImagemAbracadeiraInjetada, lbImagemMangueiraSanfonadaUma,
		lbImagemMangueiraSanfonadaMeia;
	JSpinner
		spQuantSuporteUniversal, spQuantAbracadeiraInjetada38mm, spQuantAbracadeiraInjetada50mm,
		spQuantAbracadeiraInjetada60mm, spQuantAbracadeiraInjetada75mm, spQuantMangueiraSanfonadaUma;
	JPanel
		pnKitsSuporte, pnImagensKitsSuporte;
	
	
	//COMPONENTES DA LINHA PADRÃO	
	JPanel 
	pnComponentesPadrao;	
	/**
	 * Balloon sizes for the lines. During restore, a 60-litre balloon later preselects the 50mm
	 * water tube and the 75mm PVC tube.
	 */
	JRadioButton
	rbBalaoInox45lt, rbBalaoInox60lt, rbBalaoAcrilico45lt, rbBalaoAcrilico60lt;
	/**
	 * The rbNao buttons keep the chosen diameter when the tube itself is set to "Não". This lets a
	 * saved entry with quantity zero still restore its size.
	 */
	JRadioButton 
	rbTubulacaoInoxLeite50mm, rbTubulacaoInoxLeite75mm, rbNaoTubulacaoInoxLeite50mm,
	rbNaoTubulacaoInoxLeite75mm;
	JSpinner
	spQuantTubulacaoInoxLeite75mm;
	JLabel
	lbNaoTubulacaoInoxLeite;
	
	//COMPONENTES DA LINHA BAIXA               
    JRadioButton 
	    rbFiltroLinhaSim, rbFiltroLinhaNao,
	    rbTubulacaoFiltroLinha63mm, rbTubulacaoFiltroLinha75mm;
	JSpinner
	    spQuantTubulacaoFiltroLinha63mm, spQuantTubulacaoFiltroLinha75mm;
	JLabel
	    lbImagemFiltroLinha;
	JPanel
	    pnFiltroLinha;
	
	JRadioButton
	rbTubulacaoInoxAgua38mm, rbTubulacaoInoxAgua50mm, rbNaoTubulacaoInoxAgua38mm;
			
	/**
     * Restaura na janela as opções guardadas em produtosSelecionados, percorrendo a lista pelo índice.
     * Na configuração Taura, ao final remove os itens acima do último do primeiro passo.
     * Nas demais, se estiver editando uma configuração anterior desabilita os componentes dos painéis;
     * se não, remove os itens acima do último do primeiro passo.
     */	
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
    					if (((Produto) produtosSelecionados.get(index).getComposicao().get(0)).getQuantSolicitada() > 0) {
    						// Any present containment other than position 54 must carry at least
    						// three composition entries in this order: V closure, 2-step ladder,
    						// 3-step ladder. A quantity above zero checks the box. Boxes are only
    						// ever checked here, never cleared.
    						checkFechamentoVContencao.setSelected(true);
						}	
    					//SE ESTIVER SELECIONADA ESCADA 2 DEGRAUS
    					if (((Produto) produtosSelecionados.get(index).getComposicao().get(1)).getQuantSolicitada() > 0) {
    						checkEscadaFosso2Degraus.setSelected(true);
						}
    					//SE ESTIVER SELECIONADA ESCADA 3 DEGRAUS
    					if (((Produto) produtosSelecionados.get(index).getComposicao().get(2)).getQuantSolicitada() > 0) {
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
    			
    			// Removing from the end downward keeps the lower indexes still to be removed in
    			// place. When the list holds no more than quantItensPasso1 entries, the loop does
    			// nothing.
    			for (int cont = produtosSelecionados.size() - 1; cont >= quantItensPasso1; cont--) { //REMOVE TODOS OS PRODUTOS ACIMA DO ÚLTIMO DO PRIMEIRO PASSO
					produtosSelecionados.remove(cont);
				}
    			// Taura leaves here after trimming, whatever abriuConfiguracaoAnterior holds.
    			return;
    			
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
	    					if (((Produto) produtosSelecionados.get(index).getComposicao().get(0)).getQuantSolicitada() > 0) {
	    						// As in Taura, any containment other than position 67 needs
	    						// composition entries 0, 1 and 2 for V closure, 2-step and 3-step
	    						// ladder. A shorter composition throws into the catch.
	    						checkFechamentoVContencao.setSelected(true);
							}	
	    					//SE ESTIVER SELECIONADA ESCADA 2 DEGRAUS
	    					if (((Produto) produtosSelecionados.get(index).getComposicao().get(1)).getQuantSolicitada() > 0) {
	    						checkEscadaFosso2Degraus.setSelected(true);
							}
	    					//SE ESTIVER SELECIONADA ESCADA 3 DEGRAUS
	    					if (((Produto) produtosSelecionados.get(index).getComposicao().get(2)).getQuantSolicitada() > 0) {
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

    			// The balloon, tube, entry, washer, containment and support panels are locked
    			// whatever line is open.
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
				
				c = pnEntradasLeiteInox180.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
				}

				c = pnEntradasAguaInoxReta.getComponents();    				
				for (int j = 0; j < c.length; j++) {
					c[j].setEnabled(false);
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
    			// are kept. This is the same trim Taura does before returning.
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

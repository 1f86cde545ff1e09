package principal;

import classes.Produto;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener {

    JRadioButton rbAeradorSim, rbAeradorNao;
    JLabel lbImagemAerador;
    JPanel pnAerador;

    JRadioButton rbFiltroSim, rbFiltroNao;
    JLabel lbImagemFiltro;
    JPanel pnFiltro;

    JRadioButton rbBalaoInox, rbBalaoAcrilico;
    JLabel lbImagemBalao;
    JPanel pnBalao;

    JRadioButton rbTubulacaoInoxLeiteSim, rbTubulacaoInoxLeiteNao;
    JSpinner spQuantTubulacaoInoxLeite50mm;
    JLabel lbImagemTubulacaoInoxLeite;
    JPanel pnTubulacaoInoxLeite;

    JRadioButton rbTubulacaoInoxAguaSim, rbTubulacaoInoxAguaNao;
    JSpinner spQuantTubulacaoInoxAgua38mm;
    JLabel lbImagemTubulacaoInoxAgua;
    JPanel pnTubulacaoInoxAgua;

    JRadioButton rbTubulacaoPVCSim, rbTubulacaoPVCNao;
    JSpinner spQuantTubulacaoPVC;
    JLabel lbImagemTubulacaoPVC;
    JPanel pnTubulacaoPVC;

    JRadioButton rbLavadorSim, rbLavadorNao;
    JRadioButton rbLavadorPeDeGalinha, rbLavadorVela;
    JLabel lbImagemLavador;
    JPanel pnLavador;

    JCheckBox checkEntradasLeite, checkTomadaInox;

    JRadioButton rbContencaoSim, rbContencaoNao;
    JRadioButton rbContencaoNormal, rbContencaoEspecial, rbContencaoAutoSustentavel;
    JRadioButton rbContencaoEspac115, rbContencaoEspac080;
    JSpinner spQuantContencaoNormal, spQuantContencaoEspecial, spQuantContencaoAutoSustentavel;
    JCheckBox checkFechamentoVContencao, checkEscadaFosso2Degraus, checkEscadaFosso3Degraus;
    JLabel lbImagemContencao;
    JPanel pnContencao;
    
    JLabel lbImagemEntradasLeite, lbImagemTomadaInox;
    JPanel pnDemaisComponentes;
    
    JCheckBox checkSuporteUniversal, checkAbracadeiraInjetada38mm, checkAbracadeiraInjetada50mm, checkAbracadeiraInjetada60mm, checkAbracadeiraInjetada75mm, checkMangueiraSanfonadaMeia, checkMangueiraSanfonadaUma;
    JLabel lbImagemSuporteUniversal, lbImagemAbracadeiraInjetada, lbImagemMangueiraSanfonadaUma, lbImagemMangueiraSanfonadaMeia;
    JSpinner spQuantSuporteUniversal, spQuantAbracadeiraInjetada38mm, spQuantAbracadeiraInjetada50mm, spQuantAbracadeiraInjetada60mm, spQuantAbracadeiraInjetada75mm, spQuantMangueiraSanfonadaUma;
    JPanel pnImagensKitsSuporte;
    
    JRadioButton rbBalaoInox45lt, rbBalaoInox60lt;
    JRadioButton rbBalaoAcrilico45lt, rbBalaoAcrilico60lt;
    
    JRadioButton rbTubulacaoInoxLeite50mm, rbTubulacaoInoxLeite75mm;
    JRadioButton rbNaoTubulacaoInoxLeite50mm, rbNaoTubulacaoInoxLeite75mm;
    JSpinner spQuantTubulacaoInoxLeite75mm;
    JLabel lbNaoTubulacaoInoxLeite;
    
    JRadioButton rbFiltroLinhaSim, rbFiltroLinhaNao;
    JRadioButton rbTubulacaoFiltroLinha63mm, rbTubulacaoFiltroLinha75mm;
    JSpinner spQuantTubulacaoFiltroLinha63mm, spQuantTubulacaoFiltroLinha75mm;
    JLabel lbImagemFiltroLinha;
    JPanel pnFiltroLinha;
    
    JRadioButton rbTubulacaoInoxAgua38mm, rbTubulacaoInoxAgua50mm;
    JRadioButton rbNaoTubulacaoInoxAgua38mm, rbNaoTubulacaoInoxAgua50mm;

    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == rbAeradorSim) {
            // Adding a component that is already in this panel moves it to the end rather than
            // duplicating it. updateUI makes the panel lay itself out again after the change.
            pnAerador.add(lbImagemAerador, "gaptop 30,wrap");
            pnAerador.updateUI();
        }

        if (e.getSource() == rbAeradorNao) {
            pnAerador.remove(lbImagemAerador);
            pnAerador.updateUI();
        }

        if (e.getSource() == rbFiltroSim) {
            pnFiltro.add(lbImagemFiltro, "gaptop 30,wrap");
            pnFiltro.updateUI();
        }

        if (e.getSource() == rbFiltroNao) {
            pnFiltro.remove(lbImagemFiltro);
            pnFiltro.updateUI();
        }

        if (e.getSource() == rbBalaoInox) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }

        if (e.getSource() == rbBalaoAcrilico) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }

        if (e.getSource() == rbContencaoEspac115) {
            // Tubing lengths follow set count and cow spacing. With 1.15 m spacing, 6 or more sets
            // give 12 and 11 or more give 18. The second block runs after the first, so 11 sets
            // ends at 18, and fewer than 6 sets changes nothing.
            if (quantConjuntos >= 6) {
                // Spinner values are Strings throughout: they are written as text here and read
                // back with a (String) cast and parseInt. A model holding Integers would break
                // every cast below.
                spQuantTubulacaoInoxLeite50mm.setValue("12");
                spQuantTubulacaoInoxAgua38mm.setValue("12");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("12");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("12");
                    spQuantTubulacaoInoxAgua50mm.setValue("12");
                    spQuantTubulacaoFiltroLinha63mm.setValue("12");
                    spQuantTubulacaoFiltroLinha75mm.setValue("12");
                    // PVC 60mm is not filled here, only the 50mm and 75mm spinners.
                    spQuantTubulacaoPVC50mm.setValue("12");
                    spQuantTubulacaoPVC75mm.setValue("12");
                }
            }
            if (quantConjuntos >= 11) {
                spQuantTubulacaoInoxLeite50mm.setValue("18");
                spQuantTubulacaoInoxAgua38mm.setValue("18");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("18");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("18");
                    spQuantTubulacaoInoxAgua50mm.setValue("18");
                    spQuantTubulacaoFiltroLinha63mm.setValue("18");
                    spQuantTubulacaoFiltroLinha75mm.setValue("18");
                    spQuantTubulacaoPVC50mm.setValue("18");
                    spQuantTubulacaoPVC75mm.setValue("18");
                }
            }
        }

        // With 0.80 m spacing, 18 needs 13 or more sets. For example 11 or 12 sets stay at 12.
        if (e.getSource() == rbContencaoEspac080) {
            if (quantConjuntos >= 6) {
                spQuantTubulacaoInoxLeite50mm.setValue("12");
                spQuantTubulacaoInoxAgua38mm.setValue("12");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("12");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("12");
                    spQuantTubulacaoInoxAgua50mm.setValue("12");
                    spQuantTubulacaoFiltroLinha63mm.setValue("12");
                    spQuantTubulacaoFiltroLinha75mm.setValue("12");
                    spQuantTubulacaoPVC50mm.setValue("12");
                    spQuantTubulacaoPVC75mm.setValue("12");
                }
            }
            if (quantConjuntos >= 13) {
                spQuantTubulacaoInoxLeite50mm.setValue("18");
                spQuantTubulacaoInoxAgua38mm.setValue("18");
                if (isTauraSelected) {
                    spQuantTubulacaoPVC.setValue("18");
                } else {
                    spQuantTubulacaoInoxLeite75mm.setValue("18");
                    spQuantTubulacaoInoxAgua50mm.setValue("18");
                    spQuantTubulacaoFiltroLinha63mm.setValue("18");
                    spQuantTubulacaoFiltroLinha75mm.setValue("18");
                    spQuantTubulacaoPVC50mm.setValue("18");
                    spQuantTubulacaoPVC75mm.setValue("18");
                }
            }
        }

        // Tubing handlers for this product line have a single size each. The other line, which
        // offers several diameters, is handled further down under !isTauraSelected.
        if (e.getSource() == rbTubulacaoInoxLeiteSim && isTauraSelected) {
            spQuantTubulacaoInoxLeite50mm.setEnabled(true);
            pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxLeite.updateUI();
            // calcularAbracadeiras is called last, after enabled state and selection have been
            // updated.
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoInoxLeiteNao && isTauraSelected) {
            spQuantTubulacaoInoxLeite50mm.setEnabled(false);
            pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
            pnTubulacaoInoxLeite.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoInoxAguaSim && isTauraSelected) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(true);
            pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxAgua.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoInoxAguaNao && isTauraSelected) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
            pnTubulacaoInoxAgua.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCSim && isTauraSelected) {
            spQuantTubulacaoPVC.setEnabled(true);
            pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
            pnTubulacaoPVC.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCNao && isTauraSelected) {
            spQuantTubulacaoPVC.setEnabled(false);
            pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
            pnTubulacaoPVC.updateUI();
            calcularAbracadeiras();
        }
        
        // The panel is emptied and refilled so the entradas image always comes before the tomada
        // image, whichever box was clicked. The washer image is removed here too and is not added
        // back.
        if (e.getSource() == checkEntradasLeite) {
            pnDemaisComponentes.remove(lbImagemEntradasLeite);
            pnDemaisComponentes.remove(lbImagemTomadaInox);
            pnDemaisComponentes.remove(lbImagemLavador);
            if (checkEntradasLeite.isSelected()) {
                pnDemaisComponentes.add(lbImagemEntradasLeite, "gaptop 30,wrap");
            }
            if (checkTomadaInox.isSelected()) {
                pnDemaisComponentes.add(lbImagemTomadaInox, "gaptop 10,wrap");
            }
            pnDemaisComponentes.updateUI();
        }
        
        if (e.getSource() == checkTomadaInox) {
            pnDemaisComponentes.remove(lbImagemEntradasLeite);
            pnDemaisComponentes.remove(lbImagemTomadaInox);
            pnDemaisComponentes.remove(lbImagemLavador);
            if (checkEntradasLeite.isSelected()) {
                pnDemaisComponentes.add(lbImagemEntradasLeite, "gaptop 30,wrap");
            }
            if (checkTomadaInox.isSelected()) {
                pnDemaisComponentes.add(lbImagemTomadaInox, "gaptop 10,wrap");
            }
            pnDemaisComponentes.updateUI();
        }

        if (e.getSource() == rbContencaoSim) {
            rbContencaoNormal.setEnabled(true);
            rbContencaoEspecial.setEnabled(true);
            rbContencaoAutoSustentavel.setEnabled(true);
            checkFechamentoVContencao.setEnabled(true);
            checkEscadaFosso2Degraus.setEnabled(true);
            checkEscadaFosso3Degraus.setEnabled(true);
            if (rbContencaoNormal.isSelected()) {
                spQuantContencaoNormal.setEnabled(true);
            } else if (rbContencaoEspecial.isSelected()) {
                spQuantContencaoEspecial.setEnabled(true);
            } else if (rbContencaoAutoSustentavel.isSelected()) {
                spQuantContencaoAutoSustentavel.setEnabled(true);
            }
            pnContencao.add(lbImagemContencao, "gaptop 20,span 2,wrap");
            pnContencao.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbContencaoNao) {
            rbContencaoNormal.setEnabled(false);
            spQuantContencaoNormal.setEnabled(false);
            rbContencaoEspecial.setEnabled(false);
            spQuantContencaoEspecial.setEnabled(false);
            rbContencaoAutoSustentavel.setEnabled(false);
            spQuantContencaoAutoSustentavel.setEnabled(false);
            checkFechamentoVContencao.setEnabled(false);
            checkEscadaFosso2Degraus.setEnabled(false);
            checkEscadaFosso3Degraus.setEnabled(false);
            pnContencao.remove(lbImagemContencao);
            pnContencao.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbContencaoNormal) {
            spQuantContencaoNormal.setEnabled(true);
            spQuantContencaoEspecial.setEnabled(false);
            spQuantContencaoAutoSustentavel.setEnabled(false);
            double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
            // Supports for normal contention: ceil(baias / 2) + 1. For example 5 bays gives 3 + 1
            // = 4 and 4 bays gives 3.
            int quantSuporte = ((int) Math.ceil(quantContencao / 2)) + 1;
            spQuantSuporteUniversal.setValue(quantSuporte + "");
            calcularAbracadeiras();
            lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencao.png")));
            lbImagemContencao.updateUI();
            pnContencao.updateUI();
        }

        if (e.getSource() == rbContencaoEspecial) {
            spQuantContencaoEspecial.setEnabled(true);
            spQuantContencaoNormal.setEnabled(false);
            spQuantContencaoAutoSustentavel.setEnabled(false);
            // Especial and auto-sustentável contention need one support per bay plus one. For
            // example 4 bays gives 5.
            spQuantSuporteUniversal.setValue((Integer.parseInt(spQuantContencaoEspecial.getValue() + "") + 1) + "");
            calcularAbracadeiras();
            lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencao.png")));
            lbImagemContencao.updateUI();
            pnContencao.updateUI();
        }

        if (e.getSource() == rbContencaoAutoSustentavel) {
            spQuantContencaoAutoSustentavel.setEnabled(true);
            spQuantContencaoNormal.setEnabled(false);
            spQuantContencaoEspecial.setEnabled(false);
            spQuantSuporteUniversal.setValue((Integer.parseInt(spQuantContencaoAutoSustentavel.getValue() + "") + 1) + "");
            calcularAbracadeiras();
            lbImagemContencao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/contencaoAutoSustentavel.png")));
            lbImagemContencao.updateUI();
            pnContencao.updateUI();
        }

        // All kit images are removed and re-added in a fixed order: suporte, abraçadeira, half
        // mangueira, one-metre mangueira. Removing a component that is not in the container does
        // nothing, so this is safe when an image was not shown.
        if (e.getSource() == checkSuporteUniversal) {
            pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkSuporteUniversal.isSelected()) {
                spQuantSuporteUniversal.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
            } else {
                spQuantSuporteUniversal.setEnabled(false);
            }
            
            // One abraçadeira image stands for every size. It stays visible while any size is
            // ticked, but this product line only looks at 38mm and 50mm.
            if (isTauraSelected) {
                if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected()) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                }
            } else {
                if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                } 
            }

            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }
            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada38mm) {
            // The suporte image is not removed, so it stays above the re-added images.
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada38mm.isSelected()) {
                spQuantAbracadeiraInjetada38mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada38mm.setEnabled(false);
                if (isTauraSelected) {
                    if (checkAbracadeiraInjetada50mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    }
                } else {
                    if (checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    } 
                }
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }
            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada50mm) {
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada50mm.isSelected()) {
                spQuantAbracadeiraInjetada50mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada50mm.setEnabled(false);
                if (isTauraSelected) {
                    if (checkAbracadeiraInjetada38mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    }
                } else {
                    if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
                        pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                    } 
                }
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }
            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada60mm) {
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada60mm.isSelected()) {
                spQuantAbracadeiraInjetada60mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada60mm.setEnabled(false);
                if ((checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected())) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                } 
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }

            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkAbracadeiraInjetada75mm) {
            pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            
            if (checkAbracadeiraInjetada75mm.isSelected()) {
                spQuantAbracadeiraInjetada75mm.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
            } else {
                spQuantAbracadeiraInjetada75mm.setEnabled(false);
                if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada60mm.isSelected()) {
                    pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
                } 
            }
            
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }

            if (checkMangueiraSanfonadaUma.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            }

            
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkMangueiraSanfonadaMeia) {
            // Only this image is re-added, so it moves after the one-metre mangueira image when
            // that one is showing.
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
            if (checkMangueiraSanfonadaMeia.isSelected()) {
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
            }
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == checkMangueiraSanfonadaUma) {
            pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
            if (checkMangueiraSanfonadaUma.isSelected()) {
                spQuantMangueiraSanfonadaUma.setEnabled(true);
                pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
            } else {
                spQuantMangueiraSanfonadaUma.setEnabled(false);
            }
            pnImagensKitsSuporte.updateUI();
        }
        
        if (e.getSource() == rbBalaoInox45lt || e.getSource() == rbBalaoInox60lt) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }
        
        if (e.getSource() == rbBalaoAcrilico45lt || e.getSource() == rbBalaoAcrilico60lt) {
            lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
            lbImagemBalao.updateUI();
            pnBalao.updateUI();
        }
        
        // Any 60lt balão choice also recalculates abraçadeiras, in addition to the icon change
        // above.
        if (e.getSource() == rbBalaoInox60lt || e.getSource() == rbBalaoAcrilico60lt) {
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbBalaoInox45lt) {
            
        }
        
        if (e.getSource() == rbTubulacaoInoxLeiteSim && !isTauraSelected) {
            rbTubulacaoInoxLeite50mm.setEnabled(true);
            rbTubulacaoInoxLeite75mm.setEnabled(true);
            if (rbTubulacaoInoxLeite50mm.isSelected()) {
                spQuantTubulacaoInoxLeite50mm.setEnabled(true);
            }
            if (rbTubulacaoInoxLeite75mm.isSelected()) {
                spQuantTubulacaoInoxLeite75mm.setEnabled(true);
            }
            // The Não-only diameter radios and their label are removed when tubing is chosen and
            // re-added by the Não handler below.
            pnTubulacaoInoxLeite.remove(lbNaoTubulacaoInoxLeite);
            pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite50mm);
            pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite75mm);
            pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxLeite.updateUI();
            // 50mm milk tubing rules out 50mm water tubing and forces the 50mm milk entry. 75mm
            // milk re-enables 50mm water and forces the 75mm entry.
            if (rbTubulacaoInoxLeite50mm.isSelected()) {
                if (rbTubulacaoInoxAguaSim.isSelected()) {
                    rbTubulacaoInoxAgua50mm.setEnabled(false);
                    spQuantTubulacaoInoxAgua50mm.setEnabled(false);
                }
                if (rbEntradasLeiteInox180Sim.isSelected()) {
                    rbEntradasLeiteInox18050mm.setEnabled(true);
                    rbEntradasLeiteInox18050mm.setSelected(true);
                    rbEntradasLeiteInox18075mm.setEnabled(false);
                }
            }
            if (rbTubulacaoInoxLeite75mm.isSelected()) {
                if (rbTubulacaoInoxAguaSim.isSelected()) {
                    rbTubulacaoInoxAgua50mm.setEnabled(true);
                    spQuantTubulacaoInoxAgua50mm.setEnabled(true);
                }
                if (rbEntradasLeiteInox180Sim.isSelected()) {
                    rbEntradasLeiteInox18050mm.setEnabled(false);
                    rbEntradasLeiteInox18075mm.setEnabled(true);
                    rbEntradasLeiteInox18075mm.setSelected(true);
                }
            }
            calcularAbracadeiras();
        }
        
        // 50mm milk forces 38mm water and 38mm water entries, and relabels the half mangueira as 1
        // 1/2''. The 75mm handler relabels it 2''.
        if (e.getSource() == rbTubulacaoInoxLeite50mm) {
            spQuantTubulacaoInoxLeite50mm.setEnabled(true);
            spQuantTubulacaoInoxLeite75mm.setEnabled(false);
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                rbTubulacaoInoxAgua38mm.setEnabled(true);
                rbTubulacaoInoxAgua38mm.setSelected(true);
                spQuantTubulacaoInoxAgua38mm.setEnabled(true);
                rbTubulacaoInoxAgua50mm.setEnabled(false);
                spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            }
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta38mm.setSelected(true);
                rbEntradasAguaInoxReta50mm.setEnabled(false);
            }
            if (rbEntradasLeiteInox180Sim.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(true);
                rbEntradasLeiteInox18050mm.setSelected(true);
                rbEntradasLeiteInox18075mm.setEnabled(false);
            }
            checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 1 1/2'' (1MT)");
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxLeite75mm) {
            spQuantTubulacaoInoxLeite75mm.setEnabled(true);
            spQuantTubulacaoInoxLeite50mm.setEnabled(false);
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                rbTubulacaoInoxAgua38mm.setEnabled(true);
                rbTubulacaoInoxAgua50mm.setEnabled(true);
            }
            if (rbEntradasLeiteInox180Sim.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(false);
                rbEntradasLeiteInox18075mm.setEnabled(true);
                rbEntradasLeiteInox18075mm.setSelected(true);
            }
            checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 2'' (1MT)");
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxLeiteNao && !isTauraSelected) {
            rbTubulacaoInoxLeite50mm.setEnabled(false);
            rbTubulacaoInoxLeite75mm.setEnabled(false);
            spQuantTubulacaoInoxLeite50mm.setEnabled(false);
            spQuantTubulacaoInoxLeite75mm.setEnabled(false);
            pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
            // Without milk tubing the user still picks a diameter with the Não radios. That choice
            // drives the milk entry size and which tubing product is appended with quantity 0.
            pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxLeite.updateUI();
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                rbTubulacaoInoxAgua50mm.setEnabled(true);
            }
            if (rbEntradasLeiteInox180Sim.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(true);
                rbEntradasLeiteInox18075mm.setEnabled(true);
                if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
                    rbEntradasLeiteInox18050mm.setSelected(true);
                }
                if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
                    rbEntradasLeiteInox18075mm.setSelected(true);
                }
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbNaoTubulacaoInoxLeite50mm && !isTauraSelected) {
            rbEntradasLeiteInox18050mm.setSelected(true);
        }
        
        if (e.getSource() == rbNaoTubulacaoInoxLeite75mm && !isTauraSelected) {
            rbEntradasLeiteInox18075mm.setSelected(true);
        }
        
        if (e.getSource() == rbTubulacaoInoxAguaSim && !isTauraSelected) {
            // A 60lt balão preselects 50mm water, but the check below then selects 38mm whenever
            // 75mm milk is not chosen and milk tubing is on. The milk-diameter rule therefore
            // takes precedence.
            if (rbBalaoAcrilico60lt.isSelected() || rbBalaoInox60lt.isSelected()) {
                rbTubulacaoInoxAgua50mm.setSelected(true);
            } else {
                rbTubulacaoInoxAgua38mm.setEnabled(true);
            }
            rbTubulacaoInoxAgua50mm.setEnabled(true);
            if (rbTubulacaoInoxLeite75mm.isSelected() || rbTubulacaoInoxLeiteNao.isSelected()) {
                rbTubulacaoInoxAgua50mm.setEnabled(true);
            } else {
                rbTubulacaoInoxAgua38mm.setSelected(true);
            }
            if (rbTubulacaoInoxAgua38mm.isSelected()) {
                spQuantTubulacaoInoxAgua38mm.setEnabled(true);
                spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            }
            if (rbTubulacaoInoxAgua50mm.isSelected()) {
                spQuantTubulacaoInoxAgua50mm.setEnabled(true);
                spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            }
            pnTubulacaoInoxAgua.remove(lbNaoTubulacaoInoxAgua);
            pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua38mm);
            pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua50mm);
            pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
            pnTubulacaoInoxAgua.updateUI();
            if (rbTubulacaoInoxAgua38mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta38mm.setSelected(true);
                rbEntradasAguaInoxReta50mm.setEnabled(false);
            } 
            if (rbTubulacaoInoxAgua50mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(false);
                rbEntradasAguaInoxReta50mm.setEnabled(true);
                rbEntradasAguaInoxReta50mm.setSelected(true);
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxAgua38mm) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(true);
            spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta38mm.setSelected(true);
                rbEntradasAguaInoxReta50mm.setEnabled(false);
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxAgua50mm) {
            spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            spQuantTubulacaoInoxAgua50mm.setEnabled(true);
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(false);
                rbEntradasAguaInoxReta50mm.setEnabled(true);
                rbEntradasAguaInoxReta50mm.setSelected(true);
            }
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbTubulacaoInoxAguaNao && !isTauraSelected) {
            rbTubulacaoInoxAgua38mm.setEnabled(false);
            rbTubulacaoInoxAgua50mm.setEnabled(false);
            spQuantTubulacaoInoxAgua38mm.setEnabled(false);
            spQuantTubulacaoInoxAgua50mm.setEnabled(false);
            pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
            pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm, "gapleft 20,span 3,wrap");
            pnTubulacaoInoxAgua.updateUI();
            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                rbEntradasAguaInoxReta50mm.setEnabled(true);
            }
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCSim && !isTauraSelected) {
            // A 60lt balão preselects 75mm PVC and leaves 50mm and 60mm as they were. Other balões
            // enable all three.
            if (rbBalaoAcrilico60lt.isSelected() || rbBalaoInox60lt.isSelected()) {
                rbTubulacaoPVC75mm.setSelected(true);
            } else {
                rbTubulacaoPVC50mm.setEnabled(true);
                rbTubulacaoPVC60mm.setEnabled(true);
            }
            rbTubulacaoPVC75mm.setEnabled(true);
            if (rbTubulacaoPVC50mm.isSelected()) {
                spQuantTubulacaoPVC50mm.setEnabled(true);
            }
            if (rbTubulacaoPVC60mm.isSelected()) {
                spQuantTubulacaoPVC60mm.setEnabled(true);
            }
            if (rbTubulacaoPVC75mm.isSelected()) {
                spQuantTubulacaoPVC75mm.setEnabled(true);
            }
            pnTubulacaoPVC.remove(lbNaoTubulacaoPVC);
            pnTubulacaoPVC.remove(rbNaoTubulacaoPVC50mm);
            pnTubulacaoPVC.remove(rbNaoTubulacaoPVC60mm);
            pnTubulacaoPVC.remove(rbNaoTubulacaoPVC75mm);
            pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
            pnTubulacaoPVC.updateUI();
            // Filtro de linha Sim is enabled by PVC Sim, 60mm and 75mm. Choosing 50mm does not
            // change it.
            rbFiltroLinhaSim.setEnabled(true);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVC50mm) {
            spQuantTubulacaoPVC50mm.setEnabled(true);
            spQuantTubulacaoPVC60mm.setEnabled(false);
            spQuantTubulacaoPVC75mm.setEnabled(false);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVC60mm) {
            spQuantTubulacaoPVC50mm.setEnabled(false);
            spQuantTubulacaoPVC60mm.setEnabled(true);
            spQuantTubulacaoPVC75mm.setEnabled(false);
            rbFiltroLinhaSim.setEnabled(true);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVC75mm) {
            spQuantTubulacaoPVC50mm.setEnabled(false);
            spQuantTubulacaoPVC60mm.setEnabled(false);
            spQuantTubulacaoPVC75mm.setEnabled(true);
            rbFiltroLinhaSim.setEnabled(true);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoPVCNao && !isTauraSelected) {
            rbTubulacaoPVC50mm.setEnabled(false);
            rbTubulacaoPVC60mm.setEnabled(false);
            rbTubulacaoPVC75mm.setEnabled(false);
            spQuantTubulacaoPVC50mm.setEnabled(false);
            spQuantTubulacaoPVC60mm.setEnabled(false);
            spQuantTubulacaoPVC75mm.setEnabled(false);
            pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
            pnTubulacaoPVC.add(lbNaoTubulacaoPVC, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.add(rbNaoTubulacaoPVC50mm, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.add(rbNaoTubulacaoPVC60mm, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.add(rbNaoTubulacaoPVC75mm, "gapleft 20,span 3,wrap");
            pnTubulacaoPVC.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbFiltroLinhaSim && !isTauraSelected) {
            rbTubulacaoFiltroLinha63mm.setEnabled(true);
            // Both filtro de linha spinners are enabled regardless of which diameter radio is
            // selected.
            spQuantTubulacaoFiltroLinha63mm.setEnabled(true);
            rbTubulacaoFiltroLinha75mm.setEnabled(true);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
            pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,gaptop 30,wrap");
            pnFiltroLinha.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbFiltroLinhaNao && !isTauraSelected) {
            rbTubulacaoFiltroLinha63mm.setEnabled(false);
            spQuantTubulacaoFiltroLinha63mm.setEnabled(false);
            rbTubulacaoFiltroLinha75mm.setEnabled(false);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
            pnFiltroLinha.remove(lbImagemFiltroLinha);
            pnFiltroLinha.updateUI();
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoFiltroLinha63mm) {
            spQuantTubulacaoFiltroLinha63mm.setEnabled(true);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
            calcularAbracadeiras();
        }

        if (e.getSource() == rbTubulacaoFiltroLinha75mm) {
            spQuantTubulacaoFiltroLinha63mm.setEnabled(false);
            spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
            calcularAbracadeiras();
        }
        
        if (e.getSource() == rbEntradasLeiteInox180Sim) {
            if (rbTubulacaoInoxLeiteSim.isSelected()) {
                if (rbTubulacaoInoxLeite50mm.isSelected()) {
                    rbEntradasLeiteInox18050mm.setEnabled(true);
                    rbEntradasLeiteInox18050mm.setSelected(true);
                }
                if (rbTubulacaoInoxLeite75mm.isSelected()) {
                    rbEntradasLeiteInox18075mm.setSelected(true);
                    rbEntradasLeiteInox18075mm.setEnabled(true);
                }
            } 
            if (rbTubulacaoInoxLeiteNao.isSelected()) {
                rbEntradasLeiteInox18050mm.setEnabled(true);
                rbEntradasLeiteInox18075mm.setEnabled(true);
            } 
            // The image is added whichever diameter applies. When milk tubing is off both entry
            // sizes stay enabled.
            pnEntradasLeiteInox180.add(lbImagemEntradasLeiteInox180, "gaptop 30,wrap");
            pnEntradasLeiteInox180.updateUI();
        }
        
        if (e.getSource() == rbEntradasLeiteInox180Nao) {
            rbEntradasLeiteInox18050mm.setEnabled(false);
            rbEntradasLeiteInox18075mm.setEnabled(false);
            pnEntradasLeiteInox180.remove(lbImagemEntradasLeiteInox180);
            pnEntradasLeiteInox180.updateUI();
        }
        
        if (e.getSource() == rbLavadorSim) {
            rbLavadorPeDeGalinha.setEnabled(true);
            rbLavadorVela.setEnabled(true);
            pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
            pnLavador.updateUI();
            // Water entry labels follow the washer. Pé de galinha, or no washer, gives
            // quantConjuntos + 1 units, +2 on linha baixa, so 8 sets shows 9 or 10. The vela
            // washer gives 1, or 2 on linha baixa.
            if (rbLavadorPeDeGalinha.isSelected()) {
                if (isTauraSelected) {
                    checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                } else if (isLinhaBaixa) {
                    rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 2) + "") + " UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 2) + "") + " UN)");
                } else {
                    rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 1) + "") + " UN)");
                }
            } else {
                if (isTauraSelected) {
                    checkTomadaInox.setText("Tomada de água Inox Reta 38mm (1 UN)");
                } else if (isLinhaBaixa) {
                    rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
                } else {
                    rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
                    rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
                }
            }
        }
        
        if (e.getSource() == rbLavadorNao) {
            rbLavadorPeDeGalinha.setEnabled(false);
            rbLavadorVela.setEnabled(false);
            pnLavador.remove(lbImagemLavador);
            pnLavador.updateUI();
            if (isTauraSelected) {
                checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + ((quantConjuntos + 1) + "") + " UN)");
            } else if (isLinhaBaixa) {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 2) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 2) + "") + " UN)");
            } else {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 1) + "") + " UN)");
            }
        }
        
        if (e.getSource() == rbLavadorPeDeGalinha) {
            lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-pe-de-galinha.png")));
            lbImagemLavador.updateUI();
            pnLavador.updateUI();
            if (isTauraSelected) {
                checkTomadaInox.setText("Tomada de água Inox Reta 38mm (" + ((quantConjuntos + 1) + "") + " UN)");
            } else if (isLinhaBaixa) {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 2) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 2) + "") + " UN)");
            } else {
                rbEntradasAguaInoxReta38mm.setText("38mm (" + ((quantConjuntos + 1) + "") + " UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (" + ((quantConjuntos + 1) + "") + " UN)");
            }
        }
        
        if (e.getSource() == rbLavadorVela) {
            lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela.png")));
            lbImagemLavador.updateUI();
            pnLavador.updateUI();
            if (isTauraSelected) {
                checkTomadaInox.setText("Tomada de água Inox Reta 38mm (1 UN)");
            } else if (isLinhaBaixa) {
                rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
            } else {
                rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
                rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
            }
        }
        
        if (e.getSource() == rbEntradasAguaInoxRetaSim) {
            if (rbTubulacaoInoxAguaSim.isSelected()) {
                if (rbTubulacaoInoxAgua38mm.isSelected()) {
                    rbEntradasAguaInoxReta38mm.setSelected(true);
                    rbEntradasAguaInoxReta38mm.setEnabled(true);
                }
                if (rbTubulacaoInoxAgua50mm.isSelected()) {
                    rbEntradasAguaInoxReta50mm.setSelected(true);
                    rbEntradasAguaInoxReta50mm.setEnabled(true);
                }
            }
            // Without water tubing both entry sizes stay enabled for the user to pick.
            if (rbTubulacaoInoxAguaNao.isSelected()) {
                rbEntradasAguaInoxReta38mm.setEnabled(true);
                rbEntradasAguaInoxReta50mm.setEnabled(true);
            }
            pnEntradasAguaInoxReta.add(lbImagemEntradasAguaInoxReta, "gaptop 30,wrap");
            pnEntradasAguaInoxReta.updateUI();
        }
        
        if (e.getSource() == rbEntradasAguaInoxRetaNao) {
            rbEntradasAguaInoxReta38mm.setEnabled(false);
            rbEntradasAguaInoxReta50mm.setEnabled(false);
            pnEntradasAguaInoxReta.remove(lbImagemEntradasAguaInoxReta);
            pnEntradasAguaInoxReta.updateUI();
        }
        
        if (e.getSource() == btVoltar) {
            new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso1Produto();
        }
        
        if (e.getSource() == btProdutosJaAdicionados) {
            // Navigation is disabled while the already-added product list is shown.
            btVoltar.setEnabled(false);
            btProdutosJaAdicionados.setEnabled(false);
            btAvancar.setEnabled(false);
            formarTelaProdutosJaAdicionados();
        }
        
        // produtosSelecionados is filled by position, not by key: every option appends exactly one
        // entry (a product, or null when the option is off), so later steps find each item at a
        // fixed index. Adding, removing or reordering any append shifts every entry after it, in
        // both product-line branches.
        if (e.getSource() == btAvancar) {
            try {
                // When abriuConfiguracaoAnterior is true, no products are appended and the step
                // only moves on. The selections already in produtosSelecionados are kept as they
                // are.
                if (!abriuConfiguracaoAnterior) {
                    if (isTauraSelected) {

                        //Adiciona o aerador!!!
                        if (rbAeradorSim.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(0));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona o filtro de leite!!!
                        if (rbFiltroSim.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(1));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona o balão do leite!!!
                        if (rbBalaoInox.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(2));
                        } else {
                            // Exactly one balão is always appended: index 2 for inox, otherwise
                            // index 3.
                            produtosSelecionados.add(produtosPassoAtual.get(3));
                        }

                        //Adiciona a mangueira sanfonada!
                        if (checkMangueiraSanfonadaUma.isSelected()) {
                            // The one-metre mangueira count is parsed as a float, so fractional
                            // values are kept.
                            float quant = Float.parseFloat((String) spQuantMangueiraSanfonadaUma.getValue());
                            produtosPassoAtual.get(18).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(18));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        // Here posInicial is 41: index 44 is added with quantity 1, then 41, then
                        // 42.
                        int posInicial = 41;

                        produtosPassoAtual.get(posInicial + 3).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(posInicial + 3));

                        produtosSelecionados.add(produtosPassoAtual.get(15));

                        produtosSelecionados.add(produtosPassoAtual.get(16));

                        //Adiciona a tubulação inox do leite!
                        if (rbTubulacaoInoxLeiteSim.isSelected()) {
                            // Unions for milk tubing above 6: 2 plus one for each further full 6.
                            // For example 10 gives 2, 12 gives 3 and 18 gives 4. At 6 or less the
                            // composition's stored value is left untouched.
                            int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite50mm.getValue());
                            if (quant > 6) {
                                int resto = quant - 6;
                                int quantTotalUnioes = 2 + (resto / 6);
                                ((Produto) (produtosPassoAtual.get(5).getComposicao().get(1))).setQuantSolicitada(quantTotalUnioes);
                            }
                            produtosPassoAtual.get(5).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(5));
                            ((Produto) (produtosSelecionados.get(0).getComposicao().get(0))).setQuantSolicitada(1);
                            ((Produto) (produtosSelecionados.get(0).getComposicao().get(3))).setQuantSolicitada(1);
                        } else {
                            produtosPassoAtual.get(5).setQuantSolicitada(0);
                            produtosSelecionados.add(produtosPassoAtual.get(5));
                            ((Produto) (produtosSelecionados.get(0).getComposicao().get(0))).setQuantSolicitada(1);
                            ((Produto) (produtosSelecionados.get(0).getComposicao().get(3))).setQuantSolicitada(1);
                        }

                        //Adiciona as entradas de leite!!!
                        if (checkEntradasLeite.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(7));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        produtosPassoAtual.get(posInicial).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(posInicial));

                        //Adiciona a tubulação inox da água!
                        if (rbTubulacaoInoxAguaSim.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua38mm.getValue());
                            if (quant > 6) {
                                // Water unions are (quant - 6) / 6 with integer division, so 12
                                // gives 1 and 18 gives 2. Any value from 7 to 11 writes 0.
                                int quantTotalUnioes = (quant - 6) / 6;
                                ((Produto) (produtosPassoAtual.get(4).getComposicao().get(4))).setQuantSolicitada(quantTotalUnioes);
                            }
                            produtosPassoAtual.get(4).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(4));
                        } else {
                            produtosPassoAtual.get(4).setQuantSolicitada(0);
                            produtosSelecionados.add(produtosPassoAtual.get(4));
                        }

                        //Adiciona a tomada de água inox reta!
                        if (checkTomadaInox.isSelected()) {
                            // The tomada count is forced to 1 only with the vela washer. Otherwise
                            // its stored quantity is used.
                            if (rbLavadorSim.isSelected() && rbLavadorVela.isSelected()) {
                                produtosPassoAtual.get(8).setQuantSolicitada(1);
                            }
                            produtosSelecionados.add(produtosPassoAtual.get(8));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona o lavador!
                        if (rbLavadorSim.isSelected()) {
                            if (rbLavadorPeDeGalinha.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(9));
                            } else if (rbLavadorVela.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(45));
                                // The note is appended to index 0's current official name.
                                produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getNomeOficial() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)");
                            }
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a mangueira sanfonada (meia)!
                        if (checkMangueiraSanfonadaMeia.isSelected()) {
                            produtosSelecionados.add(produtosPassoAtual.get(17));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a tubulação de PVC!
                        if (rbTubulacaoPVCSim.isSelected()) {
                            int quant = Integer.parseInt((String) spQuantTubulacaoPVC.getValue());
                            if (quant > 12) {
                                // Luvas are only recalculated above 12. 18 gives (18 - 6) / 6 = 2
                                // and 24 gives 3; 12 or less keeps the stored value.
                                int quantTotalLuvas = (quant - 6) / 6;
                                ((Produto) (produtosPassoAtual.get(6).getComposicao().get(3))).setQuantSolicitada(quantTotalLuvas);
                            }
                            produtosPassoAtual.get(6).setQuantSolicitada(quant);
                            produtosSelecionados.add(produtosPassoAtual.get(6));
                        } else {
                            produtosPassoAtual.get(6).setQuantSolicitada(0);
                            produtosSelecionados.add(produtosPassoAtual.get(6));
                        }

                        ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(0))).setQuantSolicitada(1);
                        produtosPassoAtual.get(posInicial + 1).setQuantSolicitada(1);
                        produtosSelecionados.add(produtosPassoAtual.get(posInicial + 1));

                        //Adiciona o Suporte Universal!!!
                        if (checkSuporteUniversal.isSelected()) {
                            int quantSuportes = Integer.parseInt((String) spQuantSuporteUniversal.getValue());
                            produtosPassoAtual.get(10).setQuantSolicitada(quantSuportes);
                            produtosSelecionados.add(produtosPassoAtual.get(10));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 38mm
                        if (checkAbracadeiraInjetada38mm.isSelected()) {
                            int quantAbracadeira38mm = Integer.parseInt((String) spQuantAbracadeiraInjetada38mm.getValue());
                            produtosPassoAtual.get(11).setQuantSolicitada(quantAbracadeira38mm);
                            produtosSelecionados.add(produtosPassoAtual.get(11));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 50mm
                        if (checkAbracadeiraInjetada50mm.isSelected()) {
                            int quantAbracadeira50mm = Integer.parseInt((String) spQuantAbracadeiraInjetada50mm.getValue());
                            produtosPassoAtual.get(12).setQuantSolicitada(quantAbracadeira50mm);
                            produtosSelecionados.add(produtosPassoAtual.get(12));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Duas posições vazias na lista
                        produtosSelecionados.add(null);
                        produtosSelecionados.add(null);

                        //Adiciona a contenção!!!
                        if (rbContencaoSim.isSelected()) {
                            if (rbContencaoNormal.isSelected()) {
                                int quantBaias = Integer.parseInt(spQuantContencaoNormal.getValue() + "");
                                // The contention product index is an offset plus the bay count.
                                // Normal uses 17 + baias (3 bays gives index 20), especial uses 28
                                // + baias and auto-sustentável uses 42 + baias. The offsets assume
                                // each family's products sit in consecutive order in
                                // produtosPassoAtual.
                                produtosSelecionados.add(produtosPassoAtual.get(17 + quantBaias));
                            }
                            if (rbContencaoEspecial.isSelected()) {
                                int quantBaias = Integer.parseInt(spQuantContencaoEspecial.getValue() + "");
                                produtosSelecionados.add(produtosPassoAtual.get(28 + quantBaias));
                            }
                            if (rbContencaoAutoSustentavel.isSelected()) {
                                int quantBaias = Integer.parseInt(spQuantContencaoAutoSustentavel.getValue() + "");
                                produtosSelecionados.add(produtosPassoAtual.get(42 + quantBaias));
                            }
                            // The spacing note is appended to whatever entry is last in the list.
                            // It relies on the contention product having been appended just above.
                            if (rbContencaoEspac115.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                            } else if (rbContencaoEspac080.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                            }
                            // Contention composition items 0, 1 and 2 match the V closure, the
                            // 2-step ditch ladder and the 3-step ditch ladder. Each one is set to
                            // 1 only when its box is ticked.
                            if (checkFechamentoVContencao.isSelected()) {
                                ((Produto) (produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(0))).setQuantSolicitada(1);
                            }
                            if (checkEscadaFosso2Degraus.isSelected()) {
                                ((Produto) (produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(1))).setQuantSolicitada(1);
                            }
                            if (checkEscadaFosso3Degraus.isSelected()) {
                                ((Produto) (produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(2))).setQuantSolicitada(1);
                            }
                        } else {
                            // Without contention, the fixed product at index 54 is appended so the
                            // contention slot is still filled and can carry the spacing note.
                            produtosSelecionados.add(produtosPassoAtual.get(54));
                            if (rbContencaoEspac115.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                            } else if (rbContencaoEspac080.isSelected()) {
                                produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                            }
                        }
                    } else {
                        //Adiciona o Balao Leite!!!
                        if (!soAutomacao) {
                            if (rbBalaoInox45lt.isSelected()) {
                                // A 45lt balão with 75mm PVC gets composition item 0 set to 1. A
                                // 60lt balão never does.
                                if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
                                    ((Produto) (produtosPassoAtual.get(2).getComposicao().get(0))).setQuantSolicitada(1);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(2));
                            } else if (rbBalaoInox60lt.isSelected()) {
                                produtosSelecionados.add(produtosPassoAtual.get(3));
                            } else if (rbBalaoAcrilico45lt.isSelected()) {
                                if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
                                    ((Produto) (produtosPassoAtual.get(4).getComposicao().get(0))).setQuantSolicitada(1);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(4));
                            } else {
                                // Any balão choice other than the three tested above, including
                                // none, falls through to acrílico 60lt at index 5.
                                produtosSelecionados.add(produtosPassoAtual.get(5));
                            }

                        }

                        //Adiciona a mangueira sanfonada
                        if (!soAutomacao) {
                            if (checkMangueiraSanfonadaUma.isSelected()) {
                                float quant = Float.parseFloat((String) spQuantMangueiraSanfonadaUma.getValue());
                                produtosPassoAtual.get(29).setQuantSolicitada(quant);
                                produtosSelecionados.add(produtosPassoAtual.get(29));
                            } else {
                                produtosSelecionados.add(null);
                            }
                        }

                        // Here posInicial is 52: valve at 52, drain kit at 53 and gancho at 54.
                        // The other branch uses 41.
                        int posInicial = 52;

                        int quantValvula = 1;
                        int quantDreno = 1;
                        int quantGancho = 1;

                        // The entry at index 1 is read here, after the balão and mangueira
                        // appends. When its code equals "LB", valve and drain counts become 2
                        // instead of 1.
                        if (!soAutomacao && produtosSelecionados.get(1).getCodigo().equals("LB")) {
                            quantValvula = 2;
                            quantDreno = 2;
                        }
                        
                        if (!soAutomacao) {
                            //Adiciona o gancho
                            produtosPassoAtual.get(posInicial + 2).setQuantSolicitada(quantGancho);
                            produtosSelecionados.add(produtosPassoAtual.get(posInicial + 2));
                        }

                        //Adiciona a tubulação inox do leite!
                        if (rbTubulacaoInoxLeiteSim.isSelected()) { 
                            if (rbTubulacaoInoxLeite50mm.isSelected()) { //Verifica se a tubulação é de 50mm!!
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite50mm.getValue());
                                produtosPassoAtual.get(27).setQuantSolicitada(quant);
                                // Order matters on linha baixa. Composition item 1 is first set to
                                // 8 and then raised by (quant - 6) / 6, so 18 metres gives 8 + 2 =
                                // 10 unions. Swapping the two blocks would lose the 8.
                                if (isLinhaBaixa) {
                                    ((Produto) (produtosPassoAtual.get(27).getComposicao().get(1))).setQuantSolicitada(8);
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(3))).setQuantSolicitada(4);
                                }
                                if (quant > 6) {
                                    // This adds to the stored union count instead of replacing it.
                                    // The water and PVC branches replace theirs.
                                    int quantAdicionalUnioes = (quant - 6) / 6;
                                    ((Produto) (produtosPassoAtual.get(27).getComposicao().get(1))).setQuantSolicitada(((Produto) (produtosPassoAtual.get(27).getComposicao().get(1))).getQuantSolicitada() + quantAdicionalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(27));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        // The last eight entries of produtosPassoAtual are
                                        // variants of the index-0 product, chosen by balão and
                                        // milk-pipe diameter. With 50mm: size-8 acrílico 45lt,
                                        // size-6 acrílico 60lt, size-4 inox 45lt, size-2 inox
                                        // 60lt. With 75mm each one sits one place later (size-7,
                                        // -5, -3, -1). The chosen variant replaces index 0 instead
                                        // of being appended.
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 8));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 6));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 4));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 2));
                                    }
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(0))).setQuantSolicitada(1);
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(3))).setQuantSolicitada(1);
                                }
                            } else { //Se a tubulação não for de 50mm!
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite75mm.getValue());
                                produtosPassoAtual.get(9).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    ((Produto) (produtosPassoAtual.get(9).getComposicao().get(1))).setQuantSolicitada(8);
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(5))).setQuantSolicitada(4);
                                }
                                if (quant > 6) {
                                    int quantAdicionalUnioes = (quant - 6) / 6;
                                    ((Produto) (produtosPassoAtual.get(9).getComposicao().get(1))).setQuantSolicitada(((Produto) (produtosPassoAtual.get(9).getComposicao().get(1))).getQuantSolicitada() + quantAdicionalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(9));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 7));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 5));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 3));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 1));
                                    }
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(2))).setQuantSolicitada(1);
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(5))).setQuantSolicitada(1);
                                }
                            }
                        } else {
                            if (rbNaoTubulacaoInoxLeite50mm.isSelected()) { //Verifica se a tubulação é de 50mm!!
                                produtosPassoAtual.get(27).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(27));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 8));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 6).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 6));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 4));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 2).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 2));
                                    }
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(0))).setQuantSolicitada(1);
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(3))).setQuantSolicitada(1);
                                    // This runs after the value of 1 written just above, so on
                                    // linha baixa composition item 3 ends at 4.
                                    if (isLinhaBaixa) {
                                        ((Produto) (produtosSelecionados.get(0).getComposicao().get(3))).setQuantSolicitada(4);
                                    }
                                }
                            } else if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
                                produtosPassoAtual.get(9).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(9));
                                if (!soAutomacao) {
                                    if (rbBalaoAcrilico45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 7));
                                    } else if (rbBalaoAcrilico60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 5).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 5));
                                    } else if (rbBalaoInox45lt.isSelected()) {
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 3));
                                    } else if (rbBalaoInox60lt.isSelected()) {
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(produtosPassoAtual.size() - 1).getComposicao().get(7))).setQuantSolicitada(1);
                                        produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size() - 1));
                                    }
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(2))).setQuantSolicitada(1);
                                    ((Produto) (produtosSelecionados.get(0).getComposicao().get(5))).setQuantSolicitada(1);
                                    // This runs after the 1 just above, so on linha baixa item 5
                                    // ends at 4.
                                    if (isLinhaBaixa) {
                                        ((Produto) (produtosSelecionados.get(0).getComposicao().get(5))).setQuantSolicitada(4);
                                    }
                                }
                            }
                        }

                        if (!soAutomacao){
                            //Adicionando as entradas de leite!!!
                            if (rbEntradasLeiteInox180Sim.isSelected()) {
                                if (rbEntradasLeiteInox18050mm.isSelected()) {
                                    if (isLinhaBaixa) {
                                        // Only linha baixa overrides the milk entry count, with
                                        // quantConjuntos + 2. For example 8 sets gives 10. Other
                                        // lines keep the stored count.
                                        produtosPassoAtual.get(13).setQuantSolicitada(quantConjuntos + 2);
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(13));
                                } else {
                                    if (isLinhaBaixa) {
                                        produtosPassoAtual.get(15).setQuantSolicitada(quantConjuntos + 2);
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(15));
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }
                        } 

                        if (!soAutomacao) {
                            //Adiciona a válvula
                            produtosPassoAtual.get(posInicial).setQuantSolicitada(quantValvula);
                            produtosSelecionados.add(produtosPassoAtual.get(posInicial));
                        }

                        //Adiciona a tubulação inox da água!
                        if (rbTubulacaoInoxAguaSim.isSelected()) {
                            if (rbTubulacaoInoxAgua38mm.isSelected()) {
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua38mm.getValue());

                                produtosPassoAtual.get(6).setQuantSolicitada(quant);
                                // On linha baixa, composition items 1 to 4 are preset to 4, 8, 2
                                // and 2. Above 6 metres the union count written just below
                                // overwrites item 4. For example 12 metres leaves item 4 at 1, not
                                // 2.
                                if (isLinhaBaixa) {
                                    ((Produto) (produtosPassoAtual.get(6).getComposicao().get(1))).setQuantSolicitada(4);
                                    ((Produto) (produtosPassoAtual.get(6).getComposicao().get(2))).setQuantSolicitada(8);
                                    ((Produto) (produtosPassoAtual.get(6).getComposicao().get(3))).setQuantSolicitada(2);
                                    ((Produto) (produtosPassoAtual.get(6).getComposicao().get(4))).setQuantSolicitada(2);
                                }
                                if (quant > 6) {
                                    int quantTotalUnioes = (quant - 6) / 6;
                                    ((Produto) (produtosPassoAtual.get(6).getComposicao().get(4))).setQuantSolicitada(quantTotalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(6));
                            } else {
                                int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua50mm.getValue());
                                produtosPassoAtual.get(7).setQuantSolicitada(quant);
                                // For 50mm water on linha baixa, items 1 to 5 are preset to 4, 8,
                                // 4, 2 and 2. The union count for lengths over 6 goes into item 6,
                                // so the presets survive.
                                if (isLinhaBaixa) {
                                    ((Produto) (produtosPassoAtual.get(7).getComposicao().get(1))).setQuantSolicitada(4);
                                    ((Produto) (produtosPassoAtual.get(7).getComposicao().get(2))).setQuantSolicitada(8);
                                    ((Produto) (produtosPassoAtual.get(7).getComposicao().get(3))).setQuantSolicitada(4);
                                    ((Produto) (produtosPassoAtual.get(7).getComposicao().get(4))).setQuantSolicitada(2);
                                    ((Produto) (produtosPassoAtual.get(7).getComposicao().get(5))).setQuantSolicitada(2);
                                }
                                if (quant > 6) {
                                    int quantTotalUnioes = (quant - 6) / 6;
                                    ((Produto) (produtosPassoAtual.get(7).getComposicao().get(6))).setQuantSolicitada(quantTotalUnioes);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(7));
                            }
                        } else {
                            if (rbNaoTubulacaoInoxAgua38mm.isSelected()) {
                                produtosPassoAtual.get(6).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(6));
                            } else if (rbNaoTubulacaoInoxAgua50mm.isSelected()) {
                                produtosPassoAtual.get(7).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(7));
                            }
                        }

                        if (!soAutomacao) {
                            //Adicionando as entradas de água!!!
                            if (rbEntradasAguaInoxRetaSim.isSelected()) {
                                if (rbEntradasAguaInoxReta38mm.isSelected()) {
                                    // For the 38mm water entries, with no washer or the pé de
                                    // galinha washer, linha baixa sets the count to quantConjuntos
                                    // + 2. Other lines keep the stored count. The vela washer sets
                                    // 2 on linha baixa and 1 otherwise, matching the labels set
                                    // when the washer choice changes.
                                    if (rbLavadorNao.isSelected() || (rbLavadorSim.isSelected() && rbLavadorPeDeGalinha.isSelected())) {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(16).setQuantSolicitada(quantConjuntos + 2);
                                        }
                                    } else {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(16).setQuantSolicitada(2);
                                        } else {
                                            produtosPassoAtual.get(16).setQuantSolicitada(1);
                                        }
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(16));
                                } else {
                                    // Same rule as the 38mm entries, applied to the 50mm product
                                    // at index 17.
                                    if (rbLavadorNao.isSelected() || (rbLavadorSim.isSelected() && rbLavadorPeDeGalinha.isSelected())) {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(17).setQuantSolicitada(quantConjuntos + 2);
                                        }
                                    } else {
                                        if (isLinhaBaixa) {
                                            produtosPassoAtual.get(17).setQuantSolicitada(2);
                                        } else {
                                            produtosPassoAtual.get(17).setQuantSolicitada(1);
                                        }
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(17));
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }

                            if (rbLavadorSim.isSelected()) {
                                if (rbLavadorPeDeGalinha.isSelected()) {
                                    produtosSelecionados.add(produtosPassoAtual.get(18));
                                } else if (rbLavadorVela.isSelected()) {
                                    // For the vela washer, the composition items for the water
                                    // diameter not in use are zeroed: items 8 to 12 when water is
                                    // 38mm, items 3 to 7 when it is 50mm. The diameter is read
                                    // from the Sim radios when tubing is chosen, otherwise from
                                    // the Não radios.
                                    if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua38mm.isSelected()) || (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua38mm.isSelected())) {
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(8))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(9))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(10))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(11))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(12))).setQuantSolicitada(0);
                                    } else if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua50mm.isSelected()) || (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua50mm.isSelected())) {
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(3))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(4))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(5))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(6))).setQuantSolicitada(0);
                                        ((Produto) (produtosPassoAtual.get(57).getComposicao().get(7))).setQuantSolicitada(0);
                                    }
                                    produtosSelecionados.add(produtosPassoAtual.get(57));
                                    // The index-0 name is rebuilt from getDescricao plus the note.
                                    // The other branch appends the note to getNomeOficial instead.
                                    produtosSelecionados.get(0).setNomeOficial(produtosSelecionados.get(0).getDescricao() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)");
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }

                            //Adiciona a mangueira sanfonada (meia)!
                            if (checkMangueiraSanfonadaMeia.isSelected()) {
                                // The half-metre mangueira comes from index 56 only when index 0
                                // holds the last variant in produtosPassoAtual (inox 60lt, 75mm).
                                // Every other combination uses index 28.
                                if (soAutomacao || !produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size() - 1).getCodigo())) {
                                    produtosSelecionados.add(produtosPassoAtual.get(28));
                                } else {
                                    produtosSelecionados.add(produtosPassoAtual.get(56));
                                }
                            } else {
                                produtosSelecionados.add(null);
                            }
                        }

                        //Adiciona a tubulação de PVC!
                        if (rbTubulacaoPVCSim.isSelected()) {
                            if (rbTubulacaoPVC50mm.isSelected()) {
                                int quant = Integer.parseInt((String) spQuantTubulacaoPVC50mm.getValue());
                                produtosPassoAtual.get(10).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    ((Produto) (produtosPassoAtual.get(10).getComposicao().get(0))).setQuantSolicitada(2);
                                    ((Produto) (produtosPassoAtual.get(10).getComposicao().get(1))).setQuantSolicitada(14);
                                    ((Produto) (produtosPassoAtual.get(10).getComposicao().get(2))).setQuantSolicitada(2);
                                }
                                // On linha baixa, composition items 0 to 2 are first preset to 2,
                                // 14 and 2. Luvas (item 3) are only recalculated above 12 metres:
                                // 18 gives 2.
                                if (quant > 12) {
                                    int quantTotalLuvas = (quant - 6) / 6;
                                    ((Produto) (produtosPassoAtual.get(10).getComposicao().get(3))).setQuantSolicitada(quantTotalLuvas);
                                }
                                // Drain-kit composition item 0, 1 or 2 takes the drain count
                                // according to PVC diameter 50, 60 or 75mm. This is also done when
                                // PVC tubing is off, using the Não radios.
                                produtosSelecionados.add(produtosPassoAtual.get(10));
                                ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(0))).setQuantSolicitada(quantDreno);
                            } else if (rbTubulacaoPVC60mm.isSelected()) {
                                int quant = Integer.parseInt((String) spQuantTubulacaoPVC60mm.getValue());
                                produtosPassoAtual.get(11).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    ((Produto) (produtosPassoAtual.get(11).getComposicao().get(0))).setQuantSolicitada(2);
                                    ((Produto) (produtosPassoAtual.get(11).getComposicao().get(1))).setQuantSolicitada(14);
                                    ((Produto) (produtosPassoAtual.get(11).getComposicao().get(2))).setQuantSolicitada(2);
                                }
                                if (quant > 12) {
                                    int quantTotalLuvas = (quant - 6) / 6;
                                    ((Produto) (produtosPassoAtual.get(11).getComposicao().get(3))).setQuantSolicitada(quantTotalLuvas);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(11));
                                ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(1))).setQuantSolicitada(quantDreno);
                            } else {
                                int quant = Integer.parseInt((String) spQuantTubulacaoPVC75mm.getValue());
                                produtosPassoAtual.get(12).setQuantSolicitada(quant);
                                if (isLinhaBaixa) {
                                    ((Produto) (produtosPassoAtual.get(12).getComposicao().get(0))).setQuantSolicitada(2);
                                    ((Produto) (produtosPassoAtual.get(12).getComposicao().get(1))).setQuantSolicitada(14);
                                    ((Produto) (produtosPassoAtual.get(12).getComposicao().get(2))).setQuantSolicitada(2);
                                }
                                if (quant > 12) {
                                    int quantTotalLuvas = (quant - 6) / 6;
                                    ((Produto) (produtosPassoAtual.get(12).getComposicao().get(3))).setQuantSolicitada(quantTotalLuvas);
                                }
                                produtosSelecionados.add(produtosPassoAtual.get(12));
                                ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(2))).setQuantSolicitada(quantDreno);
                            }
                        } else {
                            if (rbNaoTubulacaoPVC50mm.isSelected()) {
                                produtosPassoAtual.get(10).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(10));
                                ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(0))).setQuantSolicitada(quantDreno);
                            } else if (rbNaoTubulacaoPVC60mm.isSelected()) {
                                produtosPassoAtual.get(11).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(11));
                                ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(1))).setQuantSolicitada(quantDreno);
                            } else if (rbNaoTubulacaoPVC75mm.isSelected()) {
                                produtosPassoAtual.get(12).setQuantSolicitada(0);
                                produtosSelecionados.add(produtosPassoAtual.get(12));
                                ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(2))).setQuantSolicitada(quantDreno);
                            }
                        }
                        
                        //Adiciona o filtro de linha!
                        if (rbFiltroLinhaSim.isSelected()) {
                            if (rbTubulacaoFiltroLinha63mm.isSelected()) {
                                ((Produto) (produtosPassoAtual.get(55).getComposicao().get(0))).setQuantSolicitada(Integer.parseInt((String) spQuantTubulacaoFiltroLinha63mm.getValue()));
                            } else if (rbTubulacaoFiltroLinha75mm.isSelected()) {
                                ((Produto) (produtosPassoAtual.get(55).getComposicao().get(1))).setQuantSolicitada(Integer.parseInt((String) spQuantTubulacaoFiltroLinha75mm.getValue()));
                            }
                            // The luva count always reads the 75mm spinner, even when 63mm is
                            // chosen. 12 gives 12 / 6 - 1 = 1 and 18 gives 2.
                            int quantLuva = (Integer.parseInt((String) spQuantTubulacaoFiltroLinha75mm.getValue()) / 6) - 1;
                            ((Produto) (produtosPassoAtual.get(55).getComposicao().get(3))).setQuantSolicitada(quantLuva);
                            produtosSelecionados.add(produtosPassoAtual.get(55));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        if (!soAutomacao) {
                            ((Produto) (produtosPassoAtual.get(posInicial + 1).getComposicao().get(3))).setQuantSolicitada(quantDreno);
                            produtosPassoAtual.get(posInicial + 1).setQuantSolicitada(quantDreno);
                            produtosSelecionados.add(produtosPassoAtual.get(posInicial + 1));
                        }

                        //Adiciona o Suporte Universal!!!
                        if (checkSuporteUniversal.isSelected()) {
                            int quantSuportes = Integer.parseInt((String) spQuantSuporteUniversal.getValue());
                            // Both support products get the count, but only one is appended: index
                            // 20 on linha baixa, index 19 otherwise.
                            produtosPassoAtual.get(19).setQuantSolicitada(quantSuportes);
                            produtosPassoAtual.get(20).setQuantSolicitada(quantSuportes);
                            if (!isLinhaBaixa) {
                                produtosSelecionados.add(produtosPassoAtual.get(19));
                            } else {
                                produtosSelecionados.add(produtosPassoAtual.get(20));
                            }
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 38mm
                        if (checkAbracadeiraInjetada38mm.isSelected()) {
                            int quantAbracadeira38mm = Integer.parseInt((String) spQuantAbracadeiraInjetada38mm.getValue());
                            produtosPassoAtual.get(21).setQuantSolicitada(quantAbracadeira38mm);
                            produtosSelecionados.add(produtosPassoAtual.get(21));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 50mm
                        if (checkAbracadeiraInjetada50mm.isSelected()) {
                            int quantAbracadeira50mm = Integer.parseInt((String) spQuantAbracadeiraInjetada50mm.getValue());
                            produtosPassoAtual.get(22).setQuantSolicitada(quantAbracadeira50mm);
                            produtosSelecionados.add(produtosPassoAtual.get(22));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 60mm
                        if (checkAbracadeiraInjetada60mm.isSelected()) {
                            int quantAbracadeira60mm = Integer.parseInt((String) spQuantAbracadeiraInjetada60mm.getValue());
                            produtosPassoAtual.get(23).setQuantSolicitada(quantAbracadeira60mm);
                            produtosSelecionados.add(produtosPassoAtual.get(23));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a Abraçadeira Injetada 75mm
                        if (checkAbracadeiraInjetada75mm.isSelected()) {
                            int quantAbracadeira75mm = Integer.parseInt((String) spQuantAbracadeiraInjetada75mm.getValue());
                            produtosPassoAtual.get(24).setQuantSolicitada(quantAbracadeira75mm);
                            produtosSelecionados.add(produtosPassoAtual.get(24));
                        } else {
                            produtosSelecionados.add(null);
                        }

                        //Adiciona a contenção!!!
                        if (!soAutomacao) {
                            if (rbContencaoSim.isSelected()) {
                                if (rbContencaoNormal.isSelected()) {
                                    int quantBaias = Integer.parseInt(spQuantContencaoNormal.getValue() + "");
                                    // In this branch the contention offsets are 28 (normal), 39
                                    // (especial) and 55 (auto-sustentável) plus the bay count. For
                                    // example 4 normal bays gives index 32.
                                    produtosSelecionados.add(produtosPassoAtual.get(28 + quantBaias));
                                }
                                if (rbContencaoEspecial.isSelected()) {
                                    int quantBaias = Integer.parseInt(spQuantContencaoEspecial.getValue() + "");
                                    produtosSelecionados.add(produtosPassoAtual.get(39 + quantBaias));
                                }
                                if (rbContencaoAutoSustentavel.isSelected()) {
                                    int quantBaias = Integer.parseInt(spQuantContencaoAutoSustentavel.getValue() + "");
                                    produtosSelecionados.add(produtosPassoAtual.get(55 + quantBaias));
                                }
                                if (rbContencaoEspac115.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                                } else if (rbContencaoEspac080.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                                }
                                if (checkFechamentoVContencao.isSelected()) {
                                    ((Produto) (produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(0))).setQuantSolicitada(1);
                                }
                                if (checkEscadaFosso2Degraus.isSelected()) {
                                    ((Produto) (produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(1))).setQuantSolicitada(1);
                                }
                                if (checkEscadaFosso3Degraus.isSelected()) {
                                    ((Produto) (produtosSelecionados.get(produtosSelecionados.size() - 1).getComposicao().get(2))).setQuantSolicitada(1);
                                }
                            } else {
                                // Without contention this branch appends index 67 and still
                                // applies the spacing note to it.
                                produtosSelecionados.add(produtosPassoAtual.get(67));
                                if (rbContencaoEspac115.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)");
                                } else if (rbContencaoEspac080.isSelected()) {
                                    produtosSelecionados.get(produtosSelecionados.size() - 1).setNomeOficial(produtosSelecionados.get(produtosSelecionados.size() - 1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)");
                                }
                            }
                        }
                    }
                }
                // With soAutomacao the aquecedor step is skipped and the wizard goes to the
                // medição step.
                if (!soAutomacao) {
                    new Passo3Aquecedor(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso3Aquecedor();
                } else {
                    new Passo5Medicao(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso5Medicao();
                }
            } catch (Exception ex) {
                // The stack trace goes to standard error as well as to the dialog.
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; " + ex.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                // Rollback keeps only index 0 and drops everything from index 1 upward, so a
                // failed pass leaves the list at one entry. With abriuConfiguracaoAnterior set
                // nothing was appended, and nothing is removed.
                if (!abriuConfiguracaoAnterior) {
                    int tamanhoProdSel = produtosSelecionados.size();
                    int prodAddAnt = 1;   
                    for (int i = tamanhoProdSel - 1; i >= prodAddAnt; i--) {
                        produtosSelecionados.remove(i);
                    }
                }
            }
        }
    }
}

/*
 * Regression tests for the wizard, each driving one specific combination of choices through `Tela`
 * and the `AssistenteTest` helpers. Each then checks a slot of the shared product list, a
 * quantity, a product name or the state of a radio button. Several tests go back and forward
 * again, to check that redoing a step neither repeats nor loses its effect on the shared list.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import classes.Produto;

import javax.swing.SpinnerListModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Enganos do fluxo normal do assistente, cada um com a entrada em que dava resultado errado. */
class CorrecoesDoAssistenteTest {

    /**
     * The note that must end the name of the final unit in slot 0 exactly once when the
     * candle-type washer is chosen.
     */
    static final String OBS_LAVADOR = " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)";

    @BeforeEach
    void inicio() throws Exception {
        Tela.iniciar();
    }

    /**
     * Reads position i of the shared list that the steps fill at fixed indexes.
     */
    static Produto slot(int i) {
        return ControlePrincipal.produtosSelecionados.get(i);
    }

    @Test
    void tauraDeVoltaAoPasso1ContinuaAte10Conjuntos() throws Exception {
        AssistenteTest.novaInstalacaoTaura();
        Tela.clicar("Avançar", "Passo 2/8");
        Tela.clicar("Voltar", "Passo 1/8");
        Passo1Produto p1 = Tela.passo(Passo1Produto.class);
        // After going back, the TAURA set-count spinner must still offer 10 values and keep the
        // chosen "4".
        assertEquals(10, ((SpinnerListModel) p1.spQuantConjuntos.getModel()).getList().size());
        assertEquals("4", p1.spQuantConjuntos.getValue());
    }

    @Test
    void tauraGravaGanchoELavadorVelaComUmaObservacao() throws Exception {
        AssistenteTest.novaInstalacaoTaura();
        Tela.clicar("Avançar", "Passo 2/8");
        Passo2UnidadeFinal p2 = Tela.passo(Passo2UnidadeFinal.class);
        Tela.naEDT(() -> {
            p2.rbLavadorSim.doClick();
            p2.rbLavadorVela.doClick();
        });
        Tela.clicar("Avançar", "Passo 3/8");
        assertEquals("128443-6", slot(5).getCodigo());
        // Item 44 of step 2's list must be among the selected products and item 45 must not.
        assertTrue(ControlePrincipal.produtosSelecionados.contains(p2.produtosPassoAtual.get(44)));
        assertFalse(ControlePrincipal.produtosSelecionados.contains(p2.produtosPassoAtual.get(45)));
        Tela.clicar("Voltar", "Passo 2/8");
        Tela.clicar("Avançar", "Passo 3/8");
        String nome = slot(0).getNomeOficial();
        // After Voltar and Avançar redo step 2, `indexOf` equal to `lastIndexOf` means the note
        // occurs at most once. The next check proves it is present at the end.
        assertEquals(nome.indexOf(OBS_LAVADOR), nome.lastIndexOf(OBS_LAVADOR));
        assertTrue(nome.endsWith(OBS_LAVADOR));
    }

    @Test
    void linhaBaixaComTubulacaoDeLeiteLevaQuatroCurvas() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(2);
        Passo2UnidadeFinal p2 = Tela.passo(Passo2UnidadeFinal.class);
        Tela.clicar(p2.rbTubulacaoInoxLeiteSim);
        Tela.clicar("Avançar", "Passo 3/8");
        // With stainless milk piping on the low line, composition item 3 of the final unit must
        // get a quantity of 4.
        assertEquals(4f, slot(0).getComposicao().get(3).getQuantSolicitada());
    }

    @Test
    void medicaoEletronicaDescontaAsEntradasDeLeiteUmaVez() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(5);
        // Slot 6's quantity is recorded before step 5. Electronic metering with 4 meters must
        // lower it by exactly 4, and redoing step 5 must not lower it again.
        float entradas = slot(6).getQuantSolicitada();
        Passo5Medicao p5 = Tela.passo(Passo5Medicao.class);
        Tela.naEDT(() -> {
            p5.rbMedicaoSim.doClick();
            p5.rbMedicaoEletronica.doClick();
            p5.spQuantMedidores.setValue("4");
        });
        Tela.clicar("Avançar", "Passo 6/8");
        assertEquals(entradas - 4, slot(6).getQuantSolicitada());
        Tela.clicar("Voltar", "Passo 5/8");
        Tela.clicar("Avançar", "Passo 6/8");
        assertEquals(entradas - 4, slot(6).getQuantSolicitada());
    }

    @Test
    void coletorBarricaVoltaDoPasso7SelecionadoEHabilitado() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(5);
        Passo5Medicao p5 = Tela.passo(Passo5Medicao.class);
        Tela.naEDT(() -> {
            p5.rbMedicaoSim.doClick();
            p5.rbMedicaoMecanica.doClick();
        });
        Tela.clicar("Avançar", "Passo 6/8");
        // The barrel collector chosen in step 6 must come back both selected and enabled after
        // going to step 7 and back.
        Tela.clicar(Tela.passo(Passo6Conjunto.class).rbColetorBarrica);
        Tela.clicar("Avançar", "Passo 7/8");
        Tela.clicar("Voltar", "Passo 6/8");
        Passo6Conjunto p6 = Tela.passo(Passo6Conjunto.class);
        assertTrue(p6.rbColetorBarrica.isSelected());
        assertTrue(p6.rbColetorBarrica.isEnabled());
    }

    @Test
    void conjuntoCompletoDeNaoParaSimHabilitaAsCapasDoInsufladorOrdemax() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(6);
        Passo6Conjunto p6 = Tela.passo(Passo6Conjunto.class);
        // Switching the complete set to Não and back to Sim must select the Ordemax inflator and
        // enable only the light and heavy covers, not the stainless one.
        Tela.naEDT(() -> {
            p6.rbConjuntoCompletoNao.doClick();
            p6.rbConjuntoCompletoSim.doClick();
        });
        assertTrue(p6.rbInsufladorOrdemax.isSelected());
        assertTrue(p6.rbCapaTeteiraLeve.isEnabled());
        assertTrue(p6.rbCapaTeteiraPesada.isEnabled());
        assertFalse(p6.rbCapaTeteiraInox.isEnabled());
    }

    @Test
    void tauraComBombaDeAnelLiquidoChegaAoFinalizar() throws Exception {
        AssistenteTest.novaInstalacaoTaura();
        AssistenteTest.avancarAte(7);
        Passo7UnidadeVacuo p7 = Tela.passo(Passo7UnidadeVacuo.class);
        // TAURA with this pump must reach step 8 with that pump's code in the list, keep the
        // selection on return, and raise no warning.
        Tela.clicar(p7.rbBombaVacuo1500ltsMono);
        Tela.clicar("Avançar", "Passo 8/8");
        assertTrue(ControlePrincipal.produtosSelecionados.stream().anyMatch(p -> p != null && p.getCodigo().equals("131073-9")));
        Tela.clicar("Voltar", "Passo 7/8");
        assertTrue(Tela.passo(Passo7UnidadeVacuo.class).rbBombaVacuo1500ltsMono.isSelected());
        assertTrue(Tela.avisos.isEmpty(), Tela.avisos.toString());
    }

    @Test
    void linhaBaixaComTubulacaoDeLeite75mmLevaQuatroCurvas() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(2);
        Passo2UnidadeFinal p2 = Tela.passo(Passo2UnidadeFinal.class);
        Tela.clicar(p2.rbTubulacaoInoxLeiteSim);
        Tela.clicar(p2.rbTubulacaoInoxLeite75mm);
        Tela.clicar("Avançar", "Passo 3/8");
        // With the 75 mm stainless milk piping, the curves are composition item 5 instead of item
        // 3, again with quantity 4.
        assertEquals(4f, slot(0).getComposicao().get(5).getQuantSolicitada());
    }

    @Test
    void gerenciamentoApenasSoftwareLevaOSoftwareSemCentralizador() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(5);
        Passo5Medicao p5 = Tela.passo(Passo5Medicao.class);
        Tela.naEDT(() -> {
            p5.rbGerenciamentoSim.doClick();
            p5.rbGerenciamentoSoftware.doClick();
        });
        Tela.clicar("Avançar", "Passo 6/8");
        // Software-only management must add the code 130177-2 and leave out 130176-4.
        assertTrue(ControlePrincipal.produtosSelecionados.stream().anyMatch(p -> p != null && p.getCodigo().equals("130177-2")));
        assertFalse(ControlePrincipal.produtosSelecionados.stream().anyMatch(p -> p != null && p.getCodigo().equals("130176-4")));
    }

    @Test
    void conjuntoCompletoDeNaoParaSimMantemAsEscolhasDoPasso6() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(5);
        Passo5Medicao p5 = Tela.passo(Passo5Medicao.class);
        Tela.naEDT(() -> {
            p5.rbMedicaoSim.doClick();
            p5.rbSoExtracao.doClick();
        });
        Tela.clicar("Avançar", "Passo 6/8");
        Passo6Conjunto p6 = Tela.passo(Passo6Conjunto.class);
        Tela.naEDT(() -> {
            // After Não then Sim on the complete set, the transparent double vacuum hose chosen
            // first must stay selected, and with extraction-only metering the 12 V pulsator stays
            // disabled.
            p6.rbMangueiraDuplaVacuoTransparente.doClick();
            p6.rbConjuntoCompletoNao.doClick();
            p6.rbConjuntoCompletoSim.doClick();
        });
        assertFalse(p6.rbPulsadorEletronico12V.isEnabled());
        assertTrue(p6.rbMangueiraDuplaVacuoTransparente.isSelected());
        assertFalse(p6.rbMangueiraDuplaVacuo.isSelected());
    }

    @Test
    void unidadeDuplaComBomba1350MantemOMotor5CV() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(2);
        Passo2UnidadeFinal p2 = Tela.passo(Passo2UnidadeFinal.class);
        Tela.clicar(p2.rbTubulacaoPVCSim);
        Tela.clicar(p2.rbTubulacaoPVC75mm);
        // `avancarAte` works from the current title, so it continues from step 2 with the PVC 75
        // mm choice made there. On this path step 7 shows the double-unit option.
        AssistenteTest.avancarAte(7);
        Passo7UnidadeVacuo p7 = Tela.passo(Passo7UnidadeVacuo.class);
        assertTrue(p7.rbUnidadeVacuoCompletaSimDupla.isShowing());
        Tela.naEDT(() -> {
            p7.rbBombaVacuo1300lts.doClick();
            p7.rbUnidadeVacuoCompletaSimDupla.doClick();
        });
        Tela.clicar("Avançar", "Passo 8/8");
        // With the 1300 L pump and the double unit, code 004683-3 must be among the selected
        // products.
        assertTrue(ControlePrincipal.produtosSelecionados.stream().anyMatch(p -> p != null && p.getCodigo().equals("004683-3")));
    }
}

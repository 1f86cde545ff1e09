/*
 * Checks that an installation saved on the final step and reopened through "Instalação Anterior"
 * rebuilds the same final table and total. Each test builds a configuration with the
 * AssistenteTest helpers and asserts on the selected products. It then calls salvarEReabrir, which
 * snapshots the final screen, saves, returns to the home screen, and walks forward through the
 * steps. Finally it compares the new snapshot with the old one. The last test covers the case
 * where nothing has been saved yet.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Salvar no Finalizar e reabrir pela tela inicial (Instalação Anterior), avançando pelos passos travados. */
class InstalacaoAnteriorTest {

    /**
     * Tela.iniciar deletes Configuracao.dat, so every test starts with no saved installation; the
     * last test depends on this.
     */
    @BeforeEach
    void inicio() throws Exception {
        Tela.iniciar();
    }

    /**
     * Each table row becomes its cells joined by " | ", keeping the trailing separator, so a row
     * with cells a, b and c becomes "a | b | c | ". The total label text is added as the last
     * element, so comparing two lists checks both the rows and the total.
     */
    static List<String> linhasDoFinalizar() {
        Passo9Finalizar p9 = Tela.passo(Passo9Finalizar.class);
        TableModel tabela = p9.tbProdutos.getModel();
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < tabela.getRowCount(); i++) {
            StringBuilder linha = new StringBuilder();
            for (int j = 0; j < tabela.getColumnCount(); j++) linha.append(tabela.getValueAt(i, j)).append(" | ");
            linhas.add(linha.toString());
        }
        linhas.add(p9.lbTotal.getText());
        return linhas;
    }

    /** Salva no Finalizar, reabre pela tela inicial e avança por 'titulos' até o Finalizar. */
    static void salvarEReabrir(String... titulos) throws Exception {
        // The snapshot is taken before saving so it can be compared with the screen rebuilt from
        // the saved file.
        List<String> salvas = linhasDoFinalizar();
        Tela.clicar("Salvar");
        // Saving is confirmed only by the notice text, which the watcher thread in Tela captures
        // and closes.
        Tela.esperar(() -> Tela.avisos.contains("Instalação Salva!"));
        // Unlike iniciar, this keeps Configuracao.dat on disk, so "Instalação Anterior" has
        // something to load.
        Tela.iniciarSemApagar();
        Tela.clicar("Instalação Anterior", "Passo 1/8");
        // Each title is the screen expected after that Avançar click, so the list must match
        // exactly the steps the saved product unlocks.
        for (String titulo : titulos) Tela.clicar("Avançar", titulo);
        assertEquals(salvas, linhasDoFinalizar());
        // iniciarSemApagar cleared the notices, so any notice raised while reopening fails the
        // test and is shown in the message.
        assertTrue(Tela.avisos.isEmpty(), Tela.avisos.toString());
    }

    @Test
    void plusComUnidadeDeVacuoDuplaReabreIgual() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(2);
        Tela.clicar(Tela.passo(Passo2UnidadeFinal.class).rbBalaoAcrilico60lt);
        AssistenteTest.avancarAte(7);
        Passo7UnidadeVacuo p7 = Tela.passo(Passo7UnidadeVacuo.class);
        Tela.naEDT(() -> {
            p7.rbUnidadeVacuoCompletaSimDupla.doClick();
            p7.rbReservatorioInox.doClick();
            p7.rbReservatorioPulmaoSim.doClick();
            p7.rbBombaVacuo1300lts.doClick();
            p7.rbMotorSim.doClick();
            p7.rbMotor5CVTrifasico.doClick();
        });
        Tela.clicar("Avançar", "Passo 8/8");
        // The double vacuum unit choices must add this observation to the name of the first
        // selected product.
        assertTrue(ControlePrincipal.produtosSelecionados.get(0).getNomeOficial().endsWith("(Obs.: Caixa de comando deve ser montada com contactora de 28 ou 32.)"));
        List<String> antes = linhasDoFinalizar();
        // Going back and forward again must keep the radio choice and produce an identical table,
        // without adding or dropping rows.
        Tela.clicar("Voltar", "Passo 7/8");
        assertTrue(Tela.passo(Passo7UnidadeVacuo.class).rbUnidadeVacuoCompletaSimDupla.isSelected());
        Tela.clicar("Avançar", "Passo 8/8");
        assertEquals(antes, linhasDoFinalizar());
        salvarEReabrir("Passo 2/8", "Passo 3/8", "Passo 4/8", "Passo 5/8", "Passo 6/8", "Passo 7/8", "Passo 8/8");
    }

    @Test
    void plusComLimpezaAutomaticaReabreComAObservacao() throws Exception {
        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(4);
        Passo4Cuba p4 = Tela.passo(Passo4Cuba.class);
        Tela.clicar(p4.rbSistemaAutomatico3Bombas);
        AssistenteTest.avancarAte(8);
        assertTrue(ControlePrincipal.produtosSelecionados.get(0).getNomeOficial().endsWith("Plus Completa.)"));
        salvarEReabrir("Passo 2/8", "Passo 3/8", "Passo 4/8", "Passo 5/8", "Passo 6/8", "Passo 7/8", "Passo 8/8");
    }

    @Test
    void tauraReabreIgual() throws Exception {
        AssistenteTest.novaInstalacaoTaura();
        AssistenteTest.avancarAte(8);
        salvarEReabrir("Passo 2/8", "Passo 3/8", "Passo 4/8", "Passo 5/8", "Passo 6/8", "Passo 7/8", "Passo 8/8");
        assertEquals(4, ControlePrincipal.quantConjuntos);
    }

    @Test
    void somenteAutomacaoReabreIgual() throws Exception {
        // This path skips steps 3, 4 and 7, so both the manual walk and the reopening list only
        // steps 2, 5, 6 and 8.
        Tela.clicar("Somente Automação", "Passo 1/8");
        Passo1Produto p1 = Tela.passo(Passo1Produto.class);
        Tela.naEDT(() -> p1.spQuantConjuntos.setValue("8"));
        for (String titulo : new String[]{"Passo 2/8", "Passo 5/8", "Passo 6/8", "Passo 8/8"}) Tela.clicar("Avançar", titulo);
        salvarEReabrir("Passo 2/8", "Passo 5/8", "Passo 6/8", "Passo 8/8");
        // The count of 8 entered on step 1 must survive the save and the reload.
        assertEquals(8, ControlePrincipal.quantConjuntos);
    }

    @Test
    void semInstalacaoSalvaAvisaEFicaNaTelaInicial() throws Exception {
        Tela.clicar("Instalação Anterior");
        // No file exists, so the only expected result is the notice; the home button stays visible
        // and the flag stays false.
        Tela.esperar(() -> Tela.avisos.contains("Nenhuma instalação anterior foi salva!"));
        assertNotNull(Tela.botao("Nova Instalação"));
        assertFalse(ControlePrincipal.abriuConfiguracaoAnterior);
    }
}

/*
 * End-to-end tests that drive the real Swing wizard through the `Tela` helper. Each test starts
 * from the home screen, clicks buttons by their text, waits for a step title, then inspects the
 * static `ControlePrincipal.produtosSelecionados` list. The size of that list and the object at
 * fixed positions show what each step wrote, with null for choices not taken. The static helpers
 * `novaInstalacaoPlus`, `novaInstalacaoTaura` and `avancarAte` are reused by
 * `CorrecoesDoAssistenteTest`.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import classes.Produto;
import classes.Registro;

import ferramentas.Arquivo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** O assistente como o usuário o percorre: da tela inicial, passo a passo, até o Finalizar. */
class AssistenteTest {

    /**
     * Index i holds the title prefix of step i+1. `temTitulo` matches these as the start of a
     * label's text, so "Passo 8/8" also matches "Passo 8/8:  FINALIZAR".
     */
    static final String[] TITULOS = {"Passo 1/8", "Passo 2/8", "Passo 3/8", "Passo 4/8", "Passo 5/8", "Passo 6/8", "Passo 7/8", "Passo 8/8"};

    @BeforeEach
    void inicio() throws Exception {
        // Runs before every test so each one starts from the home screen.
        Tela.iniciar();
    }

    static List<Produto> selecionados() {
        return ControlePrincipal.produtosSelecionados;
    }

    /** Nova Instalação, PLUS, Linha Baixa, 6 conjuntos. */
    static void novaInstalacaoPlus() throws Exception {
        // The second argument is the title the screen must show after the click.
        Tela.clicar("Nova Instalação", "Passo 1/8");
        Passo1Produto p1 = Tela.passo(Passo1Produto.class);
        // Radio buttons and spinners are changed inside `Tela.naEDT`, that is, on the Swing event
        // thread.
        Tela.naEDT(() -> {
            p1.rbLinhaBaixa.doClick();
            p1.spQuantConjuntos.setValue("6");
        });
    }

    /** Nova Instalação, TAURA, 4 conjuntos. */
    static void novaInstalacaoTaura() throws Exception {
        Tela.clicar("Nova Instalação", "Passo 1/8");
        Passo1Produto p1 = Tela.passo(Passo1Produto.class);
        Tela.naEDT(() -> {
            p1.rbTaura.doClick();
            p1.spQuantConjuntos.setValue("4");
        });
    }

    /** Avança com as escolhas da tela até o passo de número 'passo' (1 a 8). */
    static void avancarAte(int passo) throws Exception {
        // Finds the current step by scanning `TITULOS` until a title is on screen, then clicks
        // Avançar once per later step. For example, on step 2 with passo 5: `atual` is 1, and
        // clicks for i = 2, 3, 4 wait for steps 3, 4 and 5.
        int atual = 0;
        while (!temTitulo(TITULOS[atual])) atual++;
        for (int i = atual + 1; i < passo; i++) Tela.clicar("Avançar", TITULOS[i]);
    }

    static boolean temTitulo(String titulo) {
        // Searches `painelConteudo` for a `JLabel` whose text starts with the given title; the
        // result is non-null only when one is found.
        return Tela.procurar(ControlePrincipal.painelConteudo, javax.swing.JLabel.class,
                l -> l.getText() != null && l.getText().startsWith(titulo)) != null;
    }

    @Test
    void passo1GravaUnidadeFinalELinha() throws Exception {
        novaInstalacaoPlus();
        Tela.clicar("Avançar", "Passo 2/8");
        // After step 1 the list has two slots: the final unit code at 0 and the line code "LB" at
        // 1.
        assertEquals("002674-3", selecionados().get(0).getCodigo());
        assertEquals("LB", selecionados().get(1).getCodigo());
        assertEquals(6, ControlePrincipal.quantConjuntos);
        assertEquals(2, selecionados().size());
    }

    @Test
    void passo2GravaOBalaoEscolhido() throws Exception {
        novaInstalacaoPlus();
        avancarAte(2);
        Passo2UnidadeFinal p2 = Tela.passo(Passo2UnidadeFinal.class);
        Tela.clicar(p2.rbBalaoInox60lt);
        Tela.clicar("Avançar", "Passo 3/8");
        // Step 2 adds 19 slots. Slot 2 must be the very same object as the tank at index 3 of the
        // step's own product list, not a copy.
        assertSame(p2.produtosPassoAtual.get(3), selecionados().get(2));
        assertEquals(2 + 19, selecionados().size());
    }

    @Test
    void passo3GravaOAquecedor() throws Exception {
        novaInstalacaoPlus();
        avancarAte(3);
        Passo3Aquecedor p3 = Tela.passo(Passo3Aquecedor.class);
        Tela.naEDT(() -> {
            p3.rbAquecedorSim.doClick();
            p3.rbBoilerTermico300lts.doClick();
        });
        Tela.clicar("Avançar", "Passo 4/8");
        // Step 3 adds a single slot, index 21, holding the chosen 300-litre boiler.
        assertSame(p3.produtosPassoAtual.get(2), selecionados().get(21));
        assertEquals(22, selecionados().size());
    }

    @Test
    void passo4GravaACuba() throws Exception {
        novaInstalacaoPlus();
        avancarAte(4);
        Passo4Cuba p4 = Tela.passo(Passo4Cuba.class);
        Tela.naEDT(() -> {
            p4.rbSistemaPadrao.doClick();
            p4.rbCubaInox90lts.doClick();
        });
        Tela.clicar("Avançar", "Passo 5/8");
        // Step 4 adds two slots (22 and 23), and the chosen tank lands at 22.
        assertSame(p4.produtosPassoAtual.get(2), selecionados().get(22));
        assertEquals(24, selecionados().size());
    }

    @Test
    void passo5GravaAMedicao() throws Exception {
        novaInstalacaoPlus();
        avancarAte(5);
        Passo5Medicao p5 = Tela.passo(Passo5Medicao.class);
        Tela.naEDT(() -> {
            p5.rbMedicaoSim.doClick();
            p5.rbMedicaoMecanica.doClick();
            p5.spQuantMedidores.setValue("4");
        });
        Tela.clicar("Avançar", "Passo 6/8");
        // Step 5 adds six slots (24 to 29). The meter at 24 carries the spinner's value of 4 as
        // its quantity.
        assertSame(p5.produtosPassoAtual.get(0), selecionados().get(24));
        assertEquals(4f, selecionados().get(24).getQuantSolicitada());
        assertEquals(30, selecionados().size());
    }

    @Test
    void passo6GravaOsItensDoConjuntoIncompleto() throws Exception {
        novaInstalacaoPlus();
        avancarAte(6);
        Passo6Conjunto p6 = Tela.passo(Passo6Conjunto.class);
        Tela.naEDT(() -> {
            p6.rbConjuntoCompletoNao.doClick();
            p6.spQuantMangueiraGrossaLeite.setValue(p6.spQuantMangueiraGrossaLeite.getNextValue());
        });
        // The spinner value is a String and is read after the increment, so the assertion uses the
        // length actually chosen.
        float metros = Float.parseFloat((String) p6.spQuantMangueiraGrossaLeite.getValue());
        Tela.clicar("Avançar", "Passo 7/8");
        // With the set marked incomplete, step 6 adds 12 slots (30 to 41). Slots 30 to 35 and 37
        // stay null, and the thick milk hose sits at 39 with the chosen length.
        for (int i = 30; i < 36; i++) assertNull(selecionados().get(i));
        assertNull(selecionados().get(37));
        assertSame(p6.produtosPassoAtual.get(15), selecionados().get(39));
        assertEquals(metros, selecionados().get(39).getQuantSolicitada());
        assertEquals(42, selecionados().size());
    }

    @Test
    void passo7SemUnidadeDeVacuoGravaPosicoesVazias() throws Exception {
        novaInstalacaoPlus();
        avancarAte(7);
        Passo7UnidadeVacuo p7 = Tela.passo(Passo7UnidadeVacuo.class);
        Tela.clicar(p7.rbUnidadeVacuoCompletaNao);
        Tela.clicar("Avançar", "Passo 8/8");
        // Declining the vacuum unit still adds 12 slots, all null, so positions stay fixed for the
        // later steps.
        assertEquals(54, selecionados().size());
        for (int i = 42; i < 54; i++) assertNull(selecionados().get(i));
    }

    @Test
    void finalizarListaPecasComPrecosComLucroETotal() throws Exception {
        // A 10 percent profit is saved in the registration record before `Tela.iniciarSemApagar`
        // starts the application, so the saved record is used and prices include the profit.
        Registro registro = new Arquivo().buscarRegistro();
        registro.setLucro(10);
        new Arquivo().gravarRegistro(registro);
        Tela.iniciarSemApagar();
        novaInstalacaoPlus();
        avancarAte(8);

        // Maps each code in `ListaProdutos.txt` to the price in its second field. If a code
        // appears on several lines, the last line wins.
        Map<String, Double> precos = new HashMap<>();
        for (String linha : Files.readAllLines(Path.of("ListaProdutos.txt")))
            precos.put(linha.split(";")[0], Double.parseDouble(linha.split(";")[1]));
        Passo9Finalizar p9 = Tela.passo(Passo9Finalizar.class);
        TableModel tabela = p9.tbProdutos.getModel();
        int linhas = 0;
        double total = 0;
        // Recomputes the expected row count and total with the same rules as the Finalizar screen:
        // skip nulls, one row per product, one per item with positive quantity.
        for (Produto p : selecionados()) {
            if (p == null) continue;
            linhas++;
            total += p.getValorUnitario() * p.getQuantSolicitada();
            if (p.getComposicao() != null)
                for (Produto item : p.getComposicao())
                    if (item != null && item.getQuantSolicitada() > 0) {
                        linhas++;
                        total += item.getValorUnitario() * item.getQuantSolicitada();
                    }
        }
        assertEquals(linhas, tabela.getRowCount());
        assertEquals("002674-3", tabela.getValueAt(0, 0));
        // The first row's unit price must be the list price times 1.1 (10 percent profit),
        // formatted with the screen's own `nfMoeda`.
        assertEquals(p9.nfMoeda().format(precos.get("002674-3") * 1.1), tabela.getValueAt(0, 3));
        assertEquals("Total da instalação: R$ " + p9.nfMoeda().format(total), p9.lbTotal.getText());
    }

    @Test
    void somenteAutomacaoPassaPelosPassos1256() throws Exception {
        // Automation-only goes from step 2 straight to 5, then to 6, then to 8. The list grows to
        // 9, 15 and 22 slots, and Voltar from the end returns to step 6 without any warning.
        Tela.clicar("Somente Automação", "Passo 1/8");
        Passo1Produto p1 = Tela.passo(Passo1Produto.class);
        Tela.naEDT(() -> p1.spQuantConjuntos.setValue("8"));
        Tela.clicar("Avançar", "Passo 2/8");
        Tela.clicar("Avançar", "Passo 5/8");
        assertEquals(9, selecionados().size());
        Tela.clicar("Avançar", "Passo 6/8");
        assertEquals(15, selecionados().size());
        Tela.clicar("Avançar", "Passo 8/8");
        assertEquals(22, selecionados().size());
        assertEquals(8, ControlePrincipal.quantConjuntos);
        Tela.clicar("Voltar", "Passo 6/8");
        assertTrue(Tela.avisos.isEmpty(), Tela.avisos.toString());
    }

    @Test
    void voltarRestauraAsEscolhasDoPasso() throws Exception {
        novaInstalacaoPlus();
        avancarAte(3);
        Passo3Aquecedor p3 = Tela.passo(Passo3Aquecedor.class);
        Tela.naEDT(() -> {
            p3.rbAquecedorSim.doClick();
            p3.rbBoilerTermico200lts.doClick();
        });
        Tela.clicar("Avançar", "Passo 4/8");
        Tela.clicar("Voltar", "Passo 3/8");
        Passo3Aquecedor voltou = Tela.passo(Passo3Aquecedor.class);
        assertTrue(voltou.rbBoilerTermico200lts.isSelected());
        // Going back removes what step 3 wrote, shrinking the list to 21, and the screen restores
        // the 200-litre boiler choice. Advancing again writes that boiler at 21.
        assertEquals(21, selecionados().size());
        Tela.clicar("Avançar", "Passo 4/8");
        assertEquals(voltou.produtosPassoAtual.get(4).getCodigo(), selecionados().get(21).getCodigo());
        assertEquals(22, selecionados().size());
        assertTrue(Tela.avisos.isEmpty(), Tela.avisos.toString());
    }
}

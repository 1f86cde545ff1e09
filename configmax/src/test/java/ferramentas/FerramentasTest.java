/*
 * JUnit tests for the `ferramentas` helpers against real files and the running system. They cover
 * applying a price list to products, writing and reading the registration record back, validating
 * CPF and CNPJ by check digits, the text-field document that caps length and uppercases, and the
 * disk serial. The price test writes `precos-teste.txt` in the working directory. The missing-list
 * test waits for the warning text collected in `Tela.avisos`.
 */
package ferramentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import classes.Produto;
import classes.Registro;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import principal.Tela;

class FerramentasTest {

    @Test
    void listaDePrecosAplicaLucroUFEComposicao() throws Exception {
        // Each line is code;price with an optional third field for a state. B has a general price
        // of 10.00 and an SP price of 20.00.
        Files.writeString(Path.of("precos-teste.txt"), "A;100.00\nB;10.00\nB;20.00;SP\nC;5.50\n");
        // The composition holds a null on purpose, to check that null items are skipped when
        // prices are applied.
        List<Produto> composicao = new ArrayList<>(Arrays.asList(new Produto("C", "c", "c", 0, 1, "UN", null, ""), null));
        Produto a = new Produto("A", "a", "a", 0, 1, "UN", composicao, "");
        Produto b = new Produto("B", "b", "b", 0, 1, "UN", null, "");
        // Z is not in the file, so its price of 7.25 must stay untouched.
        Produto naoListado = new Produto("Z", "z", "z", 7.25, 1, "UN", null, "");
        List<Produto> produtos = new ArrayList<>(Arrays.asList(a, null, b, naoListado));

        assertSame(produtos, new Arquivo().lerListaProdutosPassoAtual("precos-teste.txt", produtos, 10, "SP"));
        assertEquals(110.0, a.getValorUnitario(), 1e-9);
        assertEquals(22.0, b.getValorUnitario(), 1e-9);
        assertEquals(6.05, composicao.get(0).getValorUnitario(), 1e-9);
        assertEquals(7.25, naoListado.getValorUnitario(), 1e-9);

        // With profit 0 and state MG there is no state line for B, so it falls back to the general
        // price of 10.
        new Arquivo().lerListaProdutosPassoAtual("precos-teste.txt", produtos, 0, "MG");
        assertEquals(10.0, b.getValorUnitario(), 1e-9);
    }

    @Test
    void listaDePrecosAusenteAvisaEDevolveNull() throws Exception {
        Tela.vigiar();
        // The warning list is emptied first so only the message from this read can satisfy the
        // check.
        Tela.avisos.clear();
        assertNull(new Arquivo().lerListaProdutosPassoAtual("nao-existe.txt", new ArrayList<>(), 0, "SP"));
        // The condition is passed to `Tela.esperar` instead of being asserted at once, so the
        // error dialog's text gets time to show up.
        Tela.esperar(() -> Tela.avisos.stream().anyMatch(m -> m.startsWith("Erro ao ler a lista de preços")));
    }

    @Test
    void registroGravadoELidoDeVolta() {
        Registro r = new Registro();
        r.setTipoUsuario(1);
        r.setPessoaFisicaJuridica(1);
        r.setLucro(15);
        r.setNome("FAZENDA SÃO JOÃO");
        r.setCpfCnpj("11.222.333/0001-81");
        r.setUf("MG");
        r.setSerial("010125-12345-6789");
        // `gravarRegistro` reports success with true. Each field is then compared after a fresh
        // `Arquivo` reads it back, and the password, never set, comes back as an empty string.
        assertTrue(new Arquivo().gravarRegistro(r));
        Registro lido = new Arquivo().buscarRegistro();
        assertEquals(1, lido.getTipoUsuario());
        assertEquals(1, lido.getPessoaFisicaJuridica());
        assertEquals(15, lido.getLucro());
        assertEquals("FAZENDA SÃO JOÃO", lido.getNome());
        assertEquals("11.222.333/0001-81", lido.getCpfCnpj());
        assertEquals("MG", lido.getUf());
        assertEquals("010125-12345-6789", lido.getSerial());
        assertEquals("", lido.getSenha());
    }

    @Test
    void cpfECnpjPelosDigitosVerificadores() {
        // Each check is one case: a correct number passes, changing only the last check digit
        // fails, all-repeated digits fail, and the blank input mask with only punctuation fails.
        assertTrue(new ValidaCPF().validarCPF("529.982.247-25"));
        assertFalse(new ValidaCPF().validarCPF("529.982.247-24"));
        assertFalse(new ValidaCPF().validarCPF("111.111.111-11"));
        assertFalse(new ValidaCPF().validarCPF("   .   .   -  "));
        assertTrue(new ValidaCNPJ().validarCNPJ("11.222.333/0001-81"));
        assertFalse(new ValidaCNPJ().validarCNPJ("11.222.333/0001-82"));
        assertFalse(new ValidaCNPJ().validarCNPJ("00.000.000/0000-00"));
        assertFalse(new ValidaCNPJ().validarCNPJ("  .   .   /    -  "));
    }

    @Test
    void campoDeTextoLimitaOTamanhoEPassaParaMaiusculas() throws Exception {
        // The document holds at most 5 characters. "abc" is followed by "defgh" at offset 3; only
        // "de" fits, and everything is uppercased, giving "ABCDE".
        FormataJTextFieldTexto documento = new FormataJTextFieldTexto(5);
        documento.insertString(0, "abc", null);
        documento.insertString(3, "defgh", null);
        assertEquals("ABCDE", documento.getText(0, documento.getLength()));
    }

    @Test
    void serialDoDiscoPodeSerFatiado() {
        // The serial must be at least five digits, with an optional leading minus. Its first five
        // characters, with '-' replaced by '0', must parse as an int, otherwise `parseInt` throws
        // and the test fails.
        String serial = new SerialHD().getHDSerial("C");
        assertTrue(serial.matches("-?\\d{5,}"), serial);
        Integer.parseInt(serial.substring(0, 5).replace('-', '0'));
    }
}

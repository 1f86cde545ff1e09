/*
 * Exercises the Editar Registro screen opened from the home screen. Before each test, the screen
 * is opened and every field is filled with data the tests treat as valid. The salvar helper clicks
 * Salvar and returns the first notice shown. The tests check a successful save and its effect on
 * product prices, then three rejections in turn that leave Registro.txt unchanged. They also check
 * the IE/RG label switch and an online registration refused by a local HTTP server.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import classes.Registro;

import com.sun.net.httpserver.HttpServer;

import ferramentas.Arquivo;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A tela Editar Registro, aberta pela tela inicial. */
class RegistroTest {

    /**
     * The screen is reached through the first action listener of its Salvar button, which the
     * tests cast to EditaRegistro.
     */
    EditaRegistro tela;

    @BeforeEach
    void abrir() throws Exception {
        Tela.iniciar();
        Tela.clicar("Editar Registro");
        Tela.esperar(() -> Tela.botao("Salvar") != null);
        tela = (EditaRegistro) Tela.botao("Salvar").getActionListeners()[0];
        Tela.naEDT(() -> {
            tela.tfnome.setText("José da Silva");
            tela.tfcpf.setText("529.982.247-25");
            tela.tfrgie.setText("MG123");
            tela.tfendereco.setText("Rua A");
            tela.tfnum.setText("10");
            tela.tfbairro.setText("Centro");
            tela.tfcep.setText("37500-000");
            tela.tfcidade.setText("Itajubá");
            tela.cbuf.setSelectedItem("MG");
            tela.tffone1.setText("3599999999");
        });
    }

    /**
     * The notices are cleared first, so get(0) is the message produced by this click and not an
     * older one.
     */
    String salvar() throws Exception {
        Tela.avisos.clear();
        Tela.clicar("Salvar");
        Tela.esperar(() -> !Tela.avisos.isEmpty());
        return Tela.avisos.get(0);
    }

    @Test
    void produtorSalvaEOsPassosUsamAUFNova() throws Exception {
        // Tela.iniciar copies ListaProdutos.txt again before each test, so this appended MG price
        // line does not carry over to other tests.
        Files.writeString(Path.of("ListaProdutos.txt"), "002674-3;999.00;MG\n", StandardOpenOption.APPEND);
        assertEquals("Registro Atualizado!", salvar());
        Tela.esperar(() -> Tela.botao("Nova Instalação") != null);
        Registro gravado = new Arquivo().buscarRegistro();
        // The name is expected back in upper case, and the UF must match both in the file and in
        // the in-memory registration.
        assertEquals("JOSÉ DA SILVA", gravado.getNome());
        assertEquals("MG", gravado.getUf());
        assertEquals("MG", ControlePrincipal.registro.getUf());

        AssistenteTest.novaInstalacaoPlus();
        AssistenteTest.avancarAte(2);
        // With UF MG, the first selected product on step 2 must take the appended price of 999.00.
        assertEquals(999.0, ControlePrincipal.produtosSelecionados.get(0).getValorUnitario(), 1e-9);
    }

    @Test
    void dadosInvalidosSaoRecusadosSemGravar() throws Exception {
        String antes = Files.readString(Path.of("Registro.txt"));
        // This CPF differs from the one set in abrir only in its last digit, and it must be
        // refused.
        Tela.naEDT(() -> tela.tfcpf.setText("529.982.247-24"));
        assertEquals("Preencha corretamente o campo 'CPF'!", salvar());

        Tela.naEDT(() -> {
            tela.tfcpf.setText("529.982.247-25");
            tela.tfcep.setText("");
        });
        // Once the CPF is correct again, the emptied CEP triggers the required-fields notice.
        assertEquals("Todos os campos com * são de preenchimento obrigatório!", salvar());

        Tela.naEDT(() -> {
            tela.tfcep.setText("37500-000");
            tela.rbrevenda.doClick();
            tela.tfsenha.setText("ERRADA");
        });
        // After choosing the resale option, a wrong password gives this notice; across all three
        // refusals, the file must stay byte-for-byte the same.
        assertEquals("Senha Inválida!", salvar());
        assertEquals(antes, Files.readString(Path.of("Registro.txt")));
    }

    @Test
    void pessoaJuridicaAbreComIE() throws Exception {
        Registro registro = new Arquivo().buscarRegistro();
        registro.setPessoaFisicaJuridica(1);
        new Arquivo().gravarRegistro(registro);
        // Cancelling and reopening makes the screen read the registration just written with
        // pessoaFisicaJuridica set to 1.
        Tela.clicar("Cancelar");
        Tela.clicar("Editar Registro");
        Tela.esperar(() -> Tela.botao("Salvar") != null);
        EditaRegistro pj = (EditaRegistro) Tela.botao("Salvar").getActionListeners()[0];
        assertEquals("*IE:", pj.lbrgie.getText());
        // Choosing the first entry of the combo box must switch the label from IE to RG.
        Tela.naEDT(() -> pj.cbpessoafj.setSelectedIndex(0));
        assertEquals("*RG:", pj.lbrgie.getText());
    }

    @Test
    void cadastroOnlineRecusadoPeloServidorNaoGrava() throws Exception {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        // Every request to this context has its body read and gets a 200 reply whose 5-byte body
        // is "false".
        servidor.createContext("/sysmax10/configmax", troca -> {
            troca.getRequestBody().readAllBytes();
            troca.sendResponseHeaders(200, 5);
            troca.getResponseBody().write("false".getBytes());
            troca.close();
        });
        servidor.start();
        try {
            String antes = Files.readString(Path.of("Registro.txt"));
            // While this server is running, the connection test is expected to succeed.
            assertTrue(tela.testarConexaoInternet());
            Registro registro = new Arquivo().buscarRegistro();
            registro.setTipoUsuario(1);
            // The private method is called through reflection with tipoUsuario set to 1; a "false"
            // reply must make it return false and leave the file untouched.
            Method online = EditaRegistro.class.getDeclaredMethod("cadastrarVendedorRevendaOnline", Registro.class);
            online.setAccessible(true);
            assertFalse((Boolean) online.invoke(tela, registro));
            assertEquals(antes, Files.readString(Path.of("Registro.txt")));
        } finally {
            // Stopping in finally frees port 80 even if an assertion fails; afterwards the
            // connection test must report no connection.
            servidor.stop(0);
        }
        assertFalse(tela.testarConexaoInternet());
    }
}

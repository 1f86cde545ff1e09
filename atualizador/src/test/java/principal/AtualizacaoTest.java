package principal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Window;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A atualização como o usuário a roda, contra um servidor HTTPS deste computador (stubs/hosts). */
class AtualizacaoTest {

    /**
     * Stays null in a test that starts no server; parar checks for that.
     */
    HttpServer servidor;
    /**
     * Built once in certificado and used by every server the tests start.
     */
    static SSLContext tls;

    /** Um certificado para atualizacao.example, em que o atualizador confia nestes testes. */
    @BeforeAll
    static void certificado() throws Exception {
        Path chave = Path.of("servidor-teste.p12");
        // The keystore file is reused when it already exists, so keytool runs only when the file
        // is missing; a nonzero exit fails the setup.
        if (!Files.exists(chave)) {
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "servidor", "-keyalg", "RSA", "-dname", "CN=atualizacao.example", "-ext", "SAN=dns:atualizacao.example",
                    "-storetype", "PKCS12", "-keystore", chave.toString(), "-storepass", "configmax").inheritIO().start();
            assertTrue(keytool.waitFor() == 0);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(Files.newInputStream(chave), "configmax".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "configmax".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore serves as the trust store, so the certificate trusted for
        // HttpsURLConnection in this JVM is the one this server presents.
        tmf.init(ks);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @BeforeEach
    void limpar() throws Exception {
        // Leftovers from an earlier test could make the file assertions pass or fail by accident.
        // x.jar is in the list because the escape test checks it.
        for (String nome : new String[]{"jars", "CONFIGMAX.jar", "Dependencias.txt", "x.jar"})
            FileUtils.deleteQuietly(new File(nome));
    }

    @AfterEach
    void parar() {
        // stop(0) releases port 443 at once, so the next test can bind it again.
        if (servidor != null) servidor.stop(0);
    }

    void servir(Map<String, String> arquivos) throws Exception {
        // Port 443 matches the updater's https URLs, which name no port.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        servidor = https;
        servidor.createContext("/sysmax10/", troca -> {
            // The part of the path after /sysmax10/ is the map key, so /sysmax10/a.jar serves
            // "AAA". An unknown name gets 404 with length -1, meaning no body, and the updater's
            // download of it then throws.
            String corpo = arquivos.get(troca.getRequestURI().getPath().substring("/sysmax10/".length()));
            troca.sendResponseHeaders(corpo == null ? 404 : 200, corpo == null ? -1 : corpo.length());
            if (corpo != null) troca.getResponseBody().write(corpo.getBytes());
            troca.close();
        });
        servidor.start();
    }

    /** Roda a atualização e devolve a mensagem do aviso que ela mostra ao terminar. */
    String atualizar() throws Exception {
        // invokeAndWait returns once the progress dialog is visible and the worker is queued, so
        // the outcome is found by polling.
        SwingUtilities.invokeAndWait(() -> new ControlePrincipal().atualizarSoftware());
        long fim = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < fim) {
            // Checks every 50 ms, for up to 30 s, for a showing dialog whose content pane holds a
            // JOptionPane, which is how showMessageDialog builds its window. The progress dialog
            // holds a label and a bar, so it never matches.
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (java.awt.Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            // Disposing the message dialog ends its modal wait, so done() or the
                            // error Runnable can go on.
                            SwingUtilities.invokeAndWait(w::dispose);
                            return String.valueOf(((JOptionPane) c).getMessage());
                        }
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("a atualização não terminou");
    }

    @Test
    void baixaAsDependenciasEOConfigurador() throws Exception {
        // Two dependency lines are served, so jars/a.jar and jars/b.jar are expected with exactly
        // the served bytes, and the list file must be gone afterwards.
        servir(Map.of("Dependencias.txt", "a.jar\nb.jar\n", "a.jar", "AAA", "b.jar", "BBB", "CONFIGMAX.jar", "CFG"));
        assertTrue(atualizar().startsWith("Seu software foi atualizado com sucesso"));
        assertArrayEquals("AAA".getBytes(), Files.readAllBytes(Path.of("jars/a.jar")));
        assertArrayEquals("BBB".getBytes(), Files.readAllBytes(Path.of("jars/b.jar")));
        assertArrayEquals("CFG".getBytes(), Files.readAllBytes(Path.of("CONFIGMAX.jar")));
        assertFalse(new File("Dependencias.txt").exists());
    }

    @Test
    void dependenciaForaDeJarsNaoEGravada() throws Exception {
        // Both "../x.jar" and "x.jar" are served, so a download of the bad name would succeed
        // whichever path reached the server. Only the path check keeps x.jar and the main jar from
        // being written.
        servir(Map.of("Dependencias.txt", "../x.jar\n", "../x.jar", "XXX", "x.jar", "XXX", "CONFIGMAX.jar", "CFG"));
        assertTrue(atualizar().startsWith("Erro ao baixar a versão atualizada do software"));
        assertFalse(new File("x.jar").exists());
        assertFalse(new File("../x.jar").exists());
        assertFalse(new File("CONFIGMAX.jar").exists());
    }

    @Test
    void servidorForaDoArTerminaEmErroSemGravarNada() throws Exception {
        // With no server the first download fails to connect before any file is created, and the
        // list file never appears.
        assertTrue(atualizar().startsWith("Erro ao baixar a versão atualizada do software"));
        assertFalse(new File("jars").exists());
        assertFalse(new File("CONFIGMAX.jar").exists());
        assertFalse(new File("Dependencias.txt").exists());
    }
}

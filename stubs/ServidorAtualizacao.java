// Stand-in for the maker's servers (update server and registration service), on port 80 of this
// machine, and over HTTPS on port 443 (the updater's downloads): GET /sysmax10/<name> serves that
// file from the given folder (404 when absent);
// GET /sysmax10/configmax answers 200 (the configurator's connection test);
// POST /sysmax10/configmax/atendeSolicitacao.php always answers "false": the online
// registration is the maker's sign-in service and is not rebuilt, so its stand-in refuses.
// The HTTPS certificate, for atualizacao.example, is made with keytool on the first start in
// <tmp>/servidor-atualizacao/servidor.p12 (password configmax); clients trust it with
// -Djavax.net.ssl.trustStore=<that file> -Djavax.net.ssl.trustStorePassword=configmax.
// Start: java stubs/ServidorAtualizacao.java <folder> [port] [https port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ServidorAtualizacao {

    public static void main(String[] args) throws Exception {
        Path pasta = Path.of(args[0]).toAbsolutePath().normalize();
        int porta = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        int portaSegura = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        HttpHandler tratador = troca -> {
            String caminho = troca.getRequestURI().getPath().substring("/sysmax10/".length());
            if (caminho.equals("configmax/atendeSolicitacao.php")) {
                responder(troca, 200, "false".getBytes());
            } else if (caminho.equals("configmax")) {
                responder(troca, 200, "ok".getBytes());
            } else {
                Path arquivo = pasta.resolve(caminho).normalize();
                if (arquivo.startsWith(pasta) && Files.isRegularFile(arquivo))
                    responder(troca, 200, Files.readAllBytes(arquivo));
                else
                    responder(troca, 404, new byte[0]);
            }
        };
        servidor.createContext("/sysmax10/", tratador);
        servidor.start();
        HttpsServer seguro = HttpsServer.create(new InetSocketAddress("127.0.0.1", portaSegura), 0);
        seguro.setHttpsConfigurator(new HttpsConfigurator(contextoTLS()));
        seguro.createContext("/sysmax10/", tratador);
        seguro.start();
        System.out.println("servindo " + pasta + " nas portas " + porta + " e " + portaSegura + " (https)");
    }

    private static SSLContext contextoTLS() throws Exception {
        Path chave = Path.of(System.getProperty("java.io.tmpdir"), "servidor-atualizacao", "servidor.p12");
        if (!Files.exists(chave)) {
            Files.createDirectories(chave.getParent());
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "servidor", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=atualizacao.example",
                    "-ext", "SAN=dns:atualizacao.example", "-storetype", "PKCS12", "-keystore", chave.toString(),
                    "-storepass", "configmax").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool falhou");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (var in = Files.newInputStream(chave)) {
            ks.load(in, "configmax".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "configmax".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private static void responder(HttpExchange troca, int codigo, byte[] corpo) throws java.io.IOException {
        troca.getRequestBody().readAllBytes();
        troca.sendResponseHeaders(codigo, corpo.length == 0 ? -1 : corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }
}

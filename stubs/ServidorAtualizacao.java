// Stand-in for the maker's servers (update server and registration service), on port 80 of this
// machine: GET /sysmax10/<name> serves that file from the given folder (404 when absent);
// GET /sysmax10/configmax answers 200 (the configurator's connection test);
// POST /sysmax10/configmax/atendeSolicitacao.php always answers "false": the online
// registration is the maker's sign-in service and is not rebuilt, so its stand-in refuses.
// Start: java stubs/ServidorAtualizacao.java <folder> [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ServidorAtualizacao {

    public static void main(String[] args) throws Exception {
        Path pasta = Path.of(args[0]).toAbsolutePath().normalize();
        int porta = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext("/sysmax10/", troca -> {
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
        });
        servidor.start();
        System.out.println("servindo " + pasta + " na porta " + porta);
    }

    private static void responder(HttpExchange troca, int codigo, byte[] corpo) throws java.io.IOException {
        troca.getRequestBody().readAllBytes();
        troca.sendResponseHeaders(codigo, corpo.length == 0 ? -1 : corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }
}

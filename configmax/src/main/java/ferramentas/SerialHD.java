package ferramentas;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Número de série do volume (Windows): roda "cmd /c vol C:" e devolve o serial "XXXX-XXXX" como
 * número decimal (os 8 dígitos hexadecimais lidos como int, portanto pode começar com '-').
 */
public class SerialHD {

    public String getHDSerial(String drive) {
        try {
            Process processo = new ProcessBuilder("cmd", "/c", "vol", drive + ":").redirectErrorStream(true).start();
            String serial = "";
            try (BufferedReader br = new BufferedReader(new InputStreamReader(processo.getInputStream()))) {
                String linha;
                Pattern padrao = Pattern.compile("([0-9A-Fa-f]{4})-([0-9A-Fa-f]{4})\\s*$");
                while ((linha = br.readLine()) != null) {
                    Matcher m = padrao.matcher(linha);
                    if (m.find()) serial = m.group(1) + m.group(2);
                }
            }
            processo.waitFor();
            if (serial.isEmpty()) return "";
            return Integer.toString((int) Long.parseLong(serial, 16));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

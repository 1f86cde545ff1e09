/*
 * Downloads a new version of the program and then starts it. A small progress dialog that the user
 * cannot close is shown on the event thread. A SwingWorker then fetches a list of dependency jar
 * names, downloads each one into a jars folder, downloads the main jar into the working directory
 * and sets a flag on success. done() reads that flag on the event thread to show a success
 * message, and then launches the installed jar in a new java process. A download failure closes
 * the progress dialog and shows an error dialog instead.
 */
package principal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.io.FileUtils;
import org.jvnet.substance.skin.SubstanceModerateLookAndFeel;

public class ControlePrincipal {

    /**
     * Decorated frames must be requested before any frame exists, so this is set first. The look
     * and feel and the whole update then run on the event thread. If the look and feel fails, only
     * its stack trace is printed and the default look and feel stays.
     */
    public static void main(String[] args) {

        JFrame.setDefaultLookAndFeelDecorated(true);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    UIManager.setLookAndFeel(new SubstanceModerateLookAndFeel());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                new ControlePrincipal().atualizarSoftware();

            }
        });
    }
    private JLabel carregando = new JLabel("Aguarde, ATUALIZANDO SEU SOFTWARE...");
    /**
     * Shared by the worker's error path and done(); each disposes it on its own outcome.
     */
    private JDialog dialogCarregando;
    /**
     * Set only after every download has returned. done() runs after doInBackground has finished,
     * so it sees the final value.
     */
    private boolean flagAtualizouSoftware = false;

    public void atualizarSoftware() {

        progressBar = new JProgressBar(0, 100);
        // Indeterminate because the download size is unknown, so the 0–100 range is never
        // advanced.
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(260, 16));
        carregando.setForeground(Color.red);
        carregando.setFont(new Font("", Font.BOLD, 12));

        dialogCarregando = new JDialog();
        dialogCarregando.setTitle("Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/imagens/Icone.png")));
        dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar, "align center,wrap");
        dialogCarregando.setSize(280, 120);
        // Centres the 280x120 dialog by subtracting half its size: on a 1920x1080 screen it sits
        // at (820, 480).
        dialogCarregando.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 2 - 140,
                Toolkit.getDefaultToolkit().getScreenSize().height / 2 - 60);
        // The user cannot close it while files are being written. It goes away only through
        // dispose() in the error Runnable or in done() after success.
        dialogCarregando.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialogCarregando.setResizable(false);
        dialogCarregando.setVisible(true);

        // Queued behind the current event, so the dialog is shown before the worker starts.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                new BaixaNovaVersaoSoftware().execute();
            }
        });
    }
    private JProgressBar progressBar;

    class BaixaNovaVersaoSoftware extends SwingWorker<Void, Void> {

        @Override
        public Void doInBackground() {

            Thread thread = new Thread();
            thread.start();

            try {

                //baixa jars dependencias
                File fileDependencias = new File("Dependencias.txt");

                // The list is saved to the working directory, overwriting any earlier copy, and
                // read back from there. Each line is one file name relative to the update folder.
                FileUtils.copyURLToFile(
                        new URL("https://atualizacao.example/sysmax10/Dependencias.txt"),
                        fileDependencias);

                BufferedReader brDep = new BufferedReader(new FileReader("Dependencias.txt"));

                String strDependencia = "";
                try {
                    // Stops at the first name that fails. Jars already written stay, the remaining
                    // names and the main jar are not fetched, and the exception goes to the outer
                    // catch.
                    while ((strDependencia = brDep.readLine()) != null) {
                        // Arguments are evaluated left to right, and building a URL opens no
                        // connection. arquivoDependencia therefore throws for a bad name before
                        // any request is made.
                        FileUtils.copyURLToFile(
                                new URL("https://atualizacao.example/sysmax10/" + strDependencia),
                                arquivoDependencia(strDependencia));
                    }
                } finally {
                    // The reader is closed and the list file is deleted whether the loop ends
                    // normally or with an exception.
                    brDep.close();
                    fileDependencias.delete();
                }

                // Reached only after every dependency has downloaded, so a failed list leaves the
                // main jar as it was.
                FileUtils.copyURLToFile(
                        new URL("https://atualizacao.example/sysmax10/CONFIGMAX.jar"),
                        new File("CONFIGMAX.jar"));

                flagAtualizouSoftware = true;

            } catch (final Exception e) {
                // doInBackground runs off the event thread, so the dialog work is posted to it.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        dialogCarregando.dispose();
                        JOptionPane.showMessageDialog(null, "Erro ao baixar a versão atualizada do software; " + e.getMessage() + "!",
                                "ERRO", JOptionPane.ERROR_MESSAGE);
                    }
                });
            }
            // The Void result carries nothing; done() learns the outcome only from the flag.
            return null;
        }

        /**
         * Resolves a dependency name under jars and rejects any name whose canonical path leaves
         * that folder. For example, "a.jar" gives jars/a.jar, while "../x.jar" canonicalises to
         * the working directory and throws IOException.
         */
        private File arquivoDependencia(String nome) throws IOException {
            File dirJars = new File("jars");
            File destino = new File(dirJars, nome);
            // The trailing separator keeps a sibling folder from passing the prefix test.
            // "../jarsX/a.jar" becomes ".../jarsX/a.jar", which does not start with ".../jars/".
            String base = dirJars.getCanonicalPath() + File.separator;
            if (!destino.getCanonicalPath().startsWith(base)) {
                throw new IOException("Dependência inválida: " + nome);
            }
            return destino;
        }

        @Override
        public void done() {
            if (flagAtualizouSoftware) {
                JOptionPane.showMessageDialog(null, "Seu software foi atualizado com sucesso. Clique em OK para continuar...",
                        "SUCESSO", JOptionPane.INFORMATION_MESSAGE, new ImageIcon(getClass().getResource("/imagens/sucesso.png")));
                dialogCarregando.dispose();
            }
            try {
                // Runs whether or not the flag is set. exec splits the command on spaces and does
                // not wait for the child process.
                Runtime.getRuntime().exec("java -jar C://CONFIGMAX/CONFIGMAX.jar");
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Erro ao iniciar o software atualizado; " + e.getMessage() + "!",
                        "ERRO", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}

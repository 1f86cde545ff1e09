/*
 * Reads and writes the program's files in the working directory. The registration data is kept as
 * a properties file. The price list is a text file that reprices a product list in place. The
 * current installation is saved with object serialization from ControlePrincipal's static fields
 * and later read back into them, in the same order.
 */
package ferramentas;

import classes.Produto;
import classes.Registro;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import principal.ControlePrincipal;

/**
 * Arquivos do programa, na pasta de trabalho: Registro.txt (o registro do usuário), a lista de
 * preços dos produtos (ListaProdutos.txt) e a instalação salva (Configuracao.dat).
 */
public class Arquivo {

    /**
     * Relative path, so it resolves against the working directory at run time.
     */
    public static final String ARQUIVO_REGISTRO = "Registro.txt";
    public static final String ARQUIVO_CONFIGURACAO = "Configuracao.dat";

    //LE O REGISTRO; null SE O ARQUIVO NAO EXISTE OU NAO PODE SER LIDO
    public Registro buscarRegistro() {
        // Any failure to open or load the file returns null, which montarJanela treats as first
        // use.
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(ARQUIVO_REGISTRO)) {
            p.load(in);
        } catch (Exception e) {
            return null;
        }
        Registro registro = new Registro();
        // A missing type defaults to 2 and missing numbers to 0. A non-numeric value throws
        // NumberFormatException to the caller, because the parse runs outside the try.
        registro.setTipoUsuario(Integer.parseInt(p.getProperty("tipoUsuario", "2")));
        registro.setPessoaFisicaJuridica(Integer.parseInt(p.getProperty("pessoaFisicaJuridica", "0")));
        registro.setLucro(Integer.parseInt(p.getProperty("lucro", "0")));
        registro.setNome(p.getProperty("nome"));
        registro.setCpfCnpj(p.getProperty("cpfCnpj"));
        registro.setRgIe(p.getProperty("rgIe"));
        registro.setNomeFantasia(p.getProperty("nomeFantasia"));
        registro.setContato(p.getProperty("contato"));
        registro.setEndereco(p.getProperty("endereco"));
        registro.setNumero(p.getProperty("numero"));
        registro.setComplemento(p.getProperty("complemento"));
        registro.setBairro(p.getProperty("bairro"));
        registro.setCep(p.getProperty("cep"));
        registro.setCidade(p.getProperty("cidade"));
        registro.setUf(p.getProperty("uf"));
        registro.setFone1(p.getProperty("fone1"));
        registro.setFone2(p.getProperty("fone2"));
        registro.setEmail(p.getProperty("email"));
        registro.setSerial(p.getProperty("serial"));
        registro.setSenha(p.getProperty("senha"));
        registro.setEmailVendedorResponsavel(p.getProperty("emailVendedorResponsavel"));
        return registro;
    }

    //GRAVA O REGISTRO; false SE NAO CONSEGUIU GRAVAR
    public boolean gravarRegistro(Registro registro) {
        // The Registro getters never return null, so none of these setProperty calls can throw on
        // a value.
        Properties p = new Properties();
        p.setProperty("tipoUsuario", registro.getTipoUsuario() + "");
        p.setProperty("pessoaFisicaJuridica", registro.getPessoaFisicaJuridica() + "");
        p.setProperty("lucro", registro.getLucro() + "");
        p.setProperty("nome", registro.getNome());
        p.setProperty("cpfCnpj", registro.getCpfCnpj());
        p.setProperty("rgIe", registro.getRgIe());
        p.setProperty("nomeFantasia", registro.getNomeFantasia());
        p.setProperty("contato", registro.getContato());
        p.setProperty("endereco", registro.getEndereco());
        p.setProperty("numero", registro.getNumero());
        p.setProperty("complemento", registro.getComplemento());
        p.setProperty("bairro", registro.getBairro());
        p.setProperty("cep", registro.getCep());
        p.setProperty("cidade", registro.getCidade());
        p.setProperty("uf", registro.getUf());
        p.setProperty("fone1", registro.getFone1());
        p.setProperty("fone2", registro.getFone2());
        p.setProperty("email", registro.getEmail());
        p.setProperty("serial", registro.getSerial());
        p.setProperty("senha", registro.getSenha());
        p.setProperty("emailVendedorResponsavel", registro.getEmailVendedorResponsavel());
        // Overwrites the whole file. store writes a comment line and a date line above the keys,
        // and buscarRegistro skips both when loading.
        try (OutputStream out = new FileOutputStream(ARQUIVO_REGISTRO)) {
            p.store(out, "Registro");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Aplica os preços da lista (uma linha por produto: "codigo;valor", ou "codigo;valor;UF" para
     * um preço que vale só naquela UF e tem preferência nela) aos produtos e aos itens de suas
     * composições, com o lucro somado. Um código fora da lista mantém o seu valor. Devolve a
     * própria lista, ou null (depois de avisar o usuário) se o arquivo não puder ser lido.
     */
    public List<Produto> lerListaProdutosPassoAtual(String arquivoListaProdutos, List<Produto> produtos, int porcentLucro, String uf) {
        try (BufferedReader br = new BufferedReader(new FileReader(arquivoListaProdutos))) {
            Map<String, Double> precos = new HashMap<>();
            Map<String, Double> precosUF = new HashMap<>();
            String linha;
            while ((linha = br.readLine()) != null) {
                // Fields are split on ';' and trimmed. Lines with fewer than two fields, such as
                // blank lines, are skipped. A value that is not a number throws, and then the
                // whole read fails and returns null.
                String[] campos = linha.trim().split(";");
                if (campos.length < 2) continue;
                double valor = Double.parseDouble(campos[1].trim());
                // Lines for another state are dropped. If uf is null, equalsIgnoreCase is false,
                // so only two-field prices apply. For a repeated code, the later line replaces the
                // earlier one.
                if (campos.length == 2) precos.put(campos[0].trim(), valor);
                else if (campos[2].trim().equalsIgnoreCase(uf)) precosUF.put(campos[0].trim(), valor);
            }
            // State prices override general ones whatever their order in the file. With "P1;10"
            // and "P1;12;SP" and uf "sp", P1 is 12; with uf "RJ", it is 10.
            precos.putAll(precosUF);
            // The products are changed in place, so the returned list is the same object the
            // caller passed. Null entries, and null items within compositions, are skipped.
            for (Produto produto : produtos) {
                if (produto == null) continue;
                aplicarPreco(produto, precos, porcentLucro);
                if (produto.getComposicao() != null)
                    for (Produto item : produto.getComposicao())
                        if (item != null) aplicarPreco(item, precos, porcentLucro);
            }
            return produtos;
        } catch (final Exception e) {
            e.printStackTrace();
            // The dialog is posted to the event thread, so this method can run on any thread; it
            // returns null without waiting for the user.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    JOptionPane.showMessageDialog(null, "Erro ao ler a lista de preços dos produtos; " + e.getMessage() + "!",
                            "ERRO", JOptionPane.ERROR_MESSAGE);
                }
            });
            return null;
        }
    }

    /**
     * The price comes from the list, not from the product's current value, so repeated runs do not
     * stack the margin.
     */
    private void aplicarPreco(Produto produto, Map<String, Double> precos, int porcentLucro) {
        Double valor = precos.get(produto.getCodigo());
        // Dividing by 100.0 keeps the fraction: 15/100 would be 0, while 15/100.0 is 0.15. A list
        // value of 20.0 therefore becomes 23.0.
        if (valor != null) produto.setValorUnitario(valor * (1 + porcentLucro / 100.0));
    }

    //GRAVA A INSTALACAO ATUAL: PRODUTOS SELECIONADOS, QUANTIDADE DE CONJUNTOS, UNIDADE E ITENS DE CADA PASSO
    public void gravarConfiguracao() throws Exception {
        // The write order is list, conjunto count, isTauraSelected, soAutomacao, then the seven
        // step counts as one int array. lerConfiguracao reads in that same order, so the two
        // methods must change together. abriuConfiguracaoAnterior is not saved. Write errors reach
        // the caller.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(ARQUIVO_CONFIGURACAO))) {
            out.writeObject(ControlePrincipal.produtosSelecionados);
            out.writeInt(ControlePrincipal.quantConjuntos);
            out.writeBoolean(ControlePrincipal.isTauraSelected);
            out.writeBoolean(ControlePrincipal.soAutomacao);
            out.writeObject(new int[]{ControlePrincipal.quantItensPasso1, ControlePrincipal.quantItensPasso2, ControlePrincipal.quantItensPasso3,
                ControlePrincipal.quantItensPasso4, ControlePrincipal.quantItensPasso5, ControlePrincipal.quantItensPasso6, ControlePrincipal.quantItensPasso7});
        }
    }

    //LE A INSTALACAO SALVA PARA O ESTADO DO PROGRAMA; false SE NENHUMA FOI SALVA
    @SuppressWarnings("unchecked")
    public boolean lerConfiguracao() throws Exception {
        // A missing file means nothing was saved, so it returns false. Any other read error is
        // thrown to the caller.
        if (!new java.io.File(ARQUIVO_CONFIGURACAO).exists()) return false;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(ARQUIVO_CONFIGURACAO))) {
            // The cast is unchecked: the element types are only checked when the items are used.
            ControlePrincipal.produtosSelecionados = (List<Produto>) in.readObject();
            ControlePrincipal.quantConjuntos = in.readInt();
            ControlePrincipal.isTauraSelected = in.readBoolean();
            ControlePrincipal.soAutomacao = in.readBoolean();
            // Fields are assigned as they are read, so a read that fails partway leaves the
            // earlier fields already changed. The array must have at least seven entries.
            int[] q = (int[]) in.readObject();
            ControlePrincipal.quantItensPasso1 = q[0];
            ControlePrincipal.quantItensPasso2 = q[1];
            ControlePrincipal.quantItensPasso3 = q[2];
            ControlePrincipal.quantItensPasso4 = q[3];
            ControlePrincipal.quantItensPasso5 = q[4];
            ControlePrincipal.quantItensPasso6 = q[5];
            ControlePrincipal.quantItensPasso7 = q[6];
            return true;
        }
    }
}

/*
 * A plain holder for the user's registration data. Arquivo saves it to and loads it from a
 * properties file, one key per field under the field's own name. The text setters turn null into
 * "", which is how keys missing from the file load as empty text.
 */
package classes;

/**
 * Registro do usuário do programa, gravado em Registro.txt por ferramentas.Arquivo.
 * tipoUsuario: 0 vendedor, 1 revenda, 2 produtor; pessoaFisicaJuridica: 0 física, 1 jurídica;
 * lucro: porcentagem de 0 a 100. Os textos nunca são null.
 */
public class Registro {

    /**
     * A new Registro starts at 0. buscarRegistro, however, defaults a missing key to 2, and
     * montarJanela sets 2 on first use.
     */
    private int tipoUsuario;
    private int pessoaFisicaJuridica;
    /**
     * Applied by Arquivo as a factor of 1 + lucro/100. A value of 25 gives 1.25, so a listed 10.00
     * becomes 12.50. Nothing here checks the range.
     */
    private int lucro;
    /**
     * Empty rather than null because gravarRegistro passes these straight to
     * Properties.setProperty, which throws on a null value.
     */
    private String nome = "";
    private String cpfCnpj = "";
    private String rgIe = "";
    private String nomeFantasia = "";
    private String contato = "";
    private String endereco = "";
    private String numero = "";
    private String complemento = "";
    private String bairro = "";
    private String cep = "";
    private String cidade = "";
    private String uf = "";
    private String fone1 = "";
    private String fone2 = "";
    private String email = "";
    private String serial = "";
    private String senha = "";
    private String emailVendedorResponsavel = "";

    public int getTipoUsuario() { return tipoUsuario; }
    /**
     * The int setters store whatever value they are given; only the text setters normalise input.
     */
    public void setTipoUsuario(int tipoUsuario) { this.tipoUsuario = tipoUsuario; }

    public int getPessoaFisicaJuridica() { return pessoaFisicaJuridica; }
    public void setPessoaFisicaJuridica(int pessoaFisicaJuridica) { this.pessoaFisicaJuridica = pessoaFisicaJuridica; }

    public int getLucro() { return lucro; }
    public void setLucro(int lucro) { this.lucro = lucro; }

    public String getNome() { return nome; }
    /**
     * Properties.getProperty returns null for a missing key; that null becomes "" here.
     */
    public void setNome(String nome) { this.nome = nome == null ? "" : nome; }

    public String getCpfCnpj() { return cpfCnpj; }
    public void setCpfCnpj(String cpfCnpj) { this.cpfCnpj = cpfCnpj == null ? "" : cpfCnpj; }

    public String getRgIe() { return rgIe; }
    public void setRgIe(String rgIe) { this.rgIe = rgIe == null ? "" : rgIe; }

    public String getNomeFantasia() { return nomeFantasia; }
    public void setNomeFantasia(String nomeFantasia) { this.nomeFantasia = nomeFantasia == null ? "" : nomeFantasia; }

    public String getContato() { return contato; }
    public void setContato(String contato) { this.contato = contato == null ? "" : contato; }

    public String getEndereco() { return endereco; }
    public void setEndereco(String endereco) { this.endereco = endereco == null ? "" : endereco; }

    public String getNumero() { return numero; }
    public void setNumero(String numero) { this.numero = numero == null ? "" : numero; }

    public String getComplemento() { return complemento; }
    public void setComplemento(String complemento) { this.complemento = complemento == null ? "" : complemento; }

    public String getBairro() { return bairro; }
    public void setBairro(String bairro) { this.bairro = bairro == null ? "" : bairro; }

    public String getCep() { return cep; }
    public void setCep(String cep) { this.cep = cep == null ? "" : cep; }

    public String getCidade() { return cidade; }
    public void setCidade(String cidade) { this.cidade = cidade == null ? "" : cidade; }

    public String getUf() { return uf; }
    public void setUf(String uf) { this.uf = uf == null ? "" : uf; }

    public String getFone1() { return fone1; }
    public void setFone1(String fone1) { this.fone1 = fone1 == null ? "" : fone1; }

    public String getFone2() { return fone2; }
    public void setFone2(String fone2) { this.fone2 = fone2 == null ? "" : fone2; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email == null ? "" : email; }

    public String getSerial() { return serial; }
    public void setSerial(String serial) { this.serial = serial == null ? "" : serial; }

    public String getSenha() { return senha; }
    public void setSenha(String senha) { this.senha = senha == null ? "" : senha; }

    public String getEmailVendedorResponsavel() { return emailVendedorResponsavel; }
    public void setEmailVendedorResponsavel(String emailVendedorResponsavel) { this.emailVendedorResponsavel = emailVendedorResponsavel == null ? "" : emailVendedorResponsavel; }
}

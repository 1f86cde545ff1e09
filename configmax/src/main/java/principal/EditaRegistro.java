/*
 * Builds and handles a Swing screen for editing the registration record stored on this machine.
 * editarRegistro loads the record through Arquivo, creates form components kept in instance
 * fields, fills them and lays them out in a MigLayout panel inside the inherited content panels.
 * actionPerformed then reacts to those same components: it re-lays out the panel when the person
 * type or user type changes. On save it validates the fields, checks a keyword and a password
 * derived from the serial for seller and reseller types, copies the values into the record and
 * writes it. When a seller or reseller record has changed, the data is first posted to a remote
 * service, and the local write happens only after the service answers "true". editarRegistro must
 * run before any event arrives, since every handler uses the components and serial parts it
 * creates.
 */
package principal;

import classes.Registro;

import ferramentas.Arquivo;
import ferramentas.FormataJTextFieldTexto;
import ferramentas.SerialHD;
import ferramentas.ValidaCNPJ;
import ferramentas.ValidaCPF;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.text.MaskFormatter;

import net.miginfocom.swing.MigLayout;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

/**
 * Shares its form components, the loaded record and the three serial parts between editarRegistro
 * and actionPerformed through instance fields, and registers itself as the listener of its
 * buttons, radio buttons and person-type combo box.
 */
public class EditaRegistro extends ControlePrincipal implements ActionListener{
    
    /**
     * Labels are kept as fields so the same instances can be relabelled (lbnome, lbcpfcnpj,
     * lbrgie) and re-added in a new order when actionPerformed rebuilds the panel.
     */
    JLabel lbtitulo, lbtipo, lbpessoafj, lbnome, lbrgie, lbfantasia, lbcontato,
           lbcpfcnpj, lbendereco, lbnum, lbcompl,
           lbbairro, lbcep, lbcidade, lbuf, lbfone1, lbfone2, lbemail,
           lblucro, lbserial, lbserialgerado, lbsenha, lbDicaSenha,
           lbPalavraChave;
    
    JButton btSalvar, btCancelar;
    
    /**
     * User-type choices; in the stored record vendedor is 0, revenda 1 and produtor 2, and only
     * the first two get the profit, serial and password rows.
     */
    JRadioButton rbvendedor, rbrevenda, rbprodutor;

    /**
     * Makes the three user-type radio buttons mutually exclusive, so after editarRegistro selects
     * one, exactly one of the isSelected checks in the save path is true.
     */
    ButtonGroup groupRBTipoUsuario;
    
    JPanel pnTiposUsuario;
    
    /**
     * tfsenha is a plain text field, so the password is shown in red rather than masked.
     */
    JTextField tfnome, tfrgie, tffantasia, tfcontato, tfendereco, tfnum, tfcompl,
               tfbairro, tfcidade, 
               tffone1, tffone2, tfemail, tfsenha;
    
    /**
     * Keyword entry; on save it must match only when the user type is vendedor.
     */
    JPasswordField tfPalavraChave;
    
    /**
     * Masked fields: the CPF, CNPJ and CEP masks insert their punctuation, so getText returns the
     * formatted string that the validators and the record receive.
     */
    JFormattedTextField tfcpf, tfcnpj, tfcep;
    
    /**
     * cbpessoafj index 0 is pessoa física and 1 is pessoa jurídica, the same numbers stored by
     * setPessoaFisicaJuridica; cbuf starts with an empty entry that the save check treats as
     * missing.
     */
    JComboBox <String> cbpessoafj, cbuf;
    
    /**
     * Profit spinner over the strings "0" to "100", so its value is read back with toString and
     * Integer.parseInt.
     */
    JSpinner splucro;
    
    /**
     * pn1 holds the form rows and is rebuilt in place by actionPerformed; pnbts holds the save and
     * cancel buttons.
     */
    JPanel pn1, pnbts;
    
    /**
     * Today's date as dd/MM/yy, taken once when the object is created; characters 0-1, 3-4 and 6-7
     * give the six-digit first serial part for produtor records.
     */
    String datahj = new SimpleDateFormat("dd/MM/yy").format(new Date());
    
    /**
     * Three parts of the serial. On save they are joined with "-", and each is also parsed as a
     * decimal integer to compute the expected password. They stay empty until editarRegistro fills
     * them.
     */
    String serialp1 = "",
           serialp2 = "",
           serialp3 = "";
    
    /**
     * Record loaded by editarRegistro; the save path compares the form against it to decide on an
     * online update, then writes the new values into this same object before saving it.
     */
    Registro registro;
    
    /**
     * Replaces the content area with the edit form for the stored record. If Arquivo returns no
     * record, it only shows an error and leaves the current screen in place. Any exception while
     * building is printed and reported in a dialog.
     */
    public void editarRegistro(){
        try {
                registro = new Arquivo().buscarRegistro();
                
                //registro nao encontrado
                if (registro == null){
                    JOptionPane.showMessageDialog(null, "Informações de registro não encontradas. Feche seu programa e abra-o novamente!", "ERRO", JOptionPane.ERROR_MESSAGE);
                }
                
                else{
                    //REMOVE A TELA ANTERIOR
                    painelConteudoMestre.removeAll();
                    // Clears both inherited containers before anything is added, so the previous
                    // screen's components do not stay under the new form.
                    painelConteudoMestre.updateUI();
                    painelConteudo.removeAll();
                    painelConteudo.updateUI();

                    //TITULO
                    lbtitulo = new JLabel("EDITAR INFORMAÇÕES DE REGISTRO", JLabel.CENTER);
                    lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
                    lbtitulo.setBackground(new Color(46, 90, 117));
                    lbtitulo.setOpaque(true);
                    lbtitulo.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED, Color.gray, Color.black));
                    // Width follows the inherited largura value, 50 pixels narrower.
                    lbtitulo.setPreferredSize(new Dimension(largura-50, 45));

                    //BUTTONS
                        btSalvar = new JButton("    Salvar    ", new ImageIcon(getClass().getResource("/imagens/iconeCadastrar.png")));
                        btSalvar.setFont(new Font("",Font.BOLD,17));
                        btSalvar.addActionListener(this);

                        //CANCELAR
                        btCancelar = new JButton("    Cancelar    ", new ImageIcon(getClass().getResource("/imagens/iconeCancelar.png")));
                        btCancelar.setFont(new Font("",Font.BOLD,17));
                        btCancelar.addActionListener(this);

                    //O SERIAL DO VENDEDOR E REVENDA JA VEM DO REGISTRO; PARA OS DEMAIS E GERADO PELA DATA E PELO SERIAL DO HD
                    if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1){
                        //coloca no array de strings, separados pelo -
                        StringTokenizer tok = new StringTokenizer(registro.getSerial(), "-");
                        serialp1 = tok.nextToken();
                        serialp2 = tok.nextToken();
                        serialp3 = tok.nextToken();
                        lbserialgerado = new JLabel(registro.getSerial());
                        lbserialgerado.setForeground(Color.red);
                        lbserialgerado.setFont(new Font("",Font.BOLD,16));
                    }
                    else{
                        //serial no formato ddMMyy-<parte 1 do HD>-<parte 2 do HD>
                            SerialHD serialhd = new SerialHD();
                            // Serial of drive C as returned by SerialHD; it must have at least 5
                            // characters, or substring(0,5) throws.
                            String serialhd1 = serialhd.getHDSerial("C");
                            
                            String serialp2Aux = "";
                            String serialp3Aux = "";
                            
                            // Worked example: an 11-character serial "12345678901" takes the >10
                            // branch, giving part 2 "12345" and part 3 "6789", with characters 9
                            // and 10 dropped. A 9-character serial "1234-5678" takes the else
                            // branch, giving "12340" and "5678" after each "-" becomes "0". A
                            // 10-character serial also takes the else branch, so it keeps 5
                            // characters in part 3.
                            int tamsn = serialhd1.length();
                            
                            if (tamsn > 10){
                                serialp2Aux = serialhd1.substring(0,5).replace('-', '0');
                                serialp3Aux = serialhd1.substring(5,9).replace('-', '0');
                            }else{
                                serialp2Aux = serialhd1.substring(0,5).replace('-', '0');
                                serialp3Aux = serialhd1.substring(5,tamsn).replace('-', '0');
                            }
                            
                            // Drops the slashes from dd/MM/yy, leaving six digits in day, month,
                            // year order.
                            serialp1 = datahj.substring(0, 2)+datahj.substring(3, 5)+datahj.substring(6, 8);
                            serialp2 = serialp2Aux;
                            serialp3 = serialp3Aux;
                            
                        // This generated serial is persisted only if the user switches to vendedor
                        // or revenda before saving, since save writes an empty serial for
                        // produtor.
                        lbserialgerado = new JLabel(serialp1+"-"+serialp2+"-"+serialp3);
                        lbserialgerado.setForeground(Color.red);
                        lbserialgerado.setFont(new Font("",Font.BOLD,16));
                    }

                    //PANEL 1: CONTEM AS INFORMACOES DO REGISTRO
                    pn1 = new JPanel(new MigLayout());
                    
                    //TIPO USUARIO
                    lbtipo = new JLabel("Usuário:");
                    rbvendedor = new JRadioButton("Vendedor");
                    rbvendedor.addActionListener(this);
                    rbrevenda = new JRadioButton("Revenda");
                    rbrevenda.addActionListener(this);
                    rbprodutor = new JRadioButton("Produtor");
                    rbprodutor.addActionListener(this);
                    
                    //grupo rb
                    groupRBTipoUsuario = new ButtonGroup();
                    groupRBTipoUsuario.add(rbvendedor);
                    groupRBTipoUsuario.add(rbrevenda);
                    groupRBTipoUsuario.add(rbprodutor);
                    
                    //panel tipo de usuario
                    pnTiposUsuario = new JPanel();
                    pnTiposUsuario.add(rbvendedor);
                    pnTiposUsuario.add(rbrevenda);
                    pnTiposUsuario.add(rbprodutor);
                    
                    //SELECIONA O RADIOBUTTON DO TIPO DO USUARIO
                    if (registro.getTipoUsuario() == 0){
                        rbvendedor.setSelected(true);
                    }
                    else if (registro.getTipoUsuario() == 1){
                        rbrevenda.setSelected(true);
                    }
                    else{
                        rbprodutor.setSelected(true);
                    }
                    
                    //PESSOA FISICA OU JURIDICA
                    lbpessoafj = new JLabel("Tipo:");
                    String tipos[] = {"Pessoa Física", "Pessoa Jurídica"};
                    cbpessoafj = new JComboBox<>(tipos);
                    
                        //PESSOA FISICA
                        if (registro.getPessoaFisicaJuridica() == 0){
                            cbpessoafj.setSelectedIndex(0);
                            lbnome = new JLabel("*Nome:");
                            lbcpfcnpj = new JLabel("*CPF:");
                        }
                        //PESSOA JURIDICA
                        else{
                            cbpessoafj.setSelectedIndex(1);
                            lbnome = new JLabel("*Razão Social:");
                            lbcpfcnpj = new JLabel("*CNPJ:");
                        }

                    //NOME
                    tfnome = new JTextField(40);
                    // setDocument replaces the field's default document, so text set later with
                    // setText also goes through FormataJTextFieldTexto.
                    tfnome.setDocument(new FormataJTextFieldTexto(150));
                    //NOME FANTASIA
                    lbfantasia = new JLabel("Nome Fantasia:");
                    tffantasia = new JTextField(20);
                    tffantasia.setDocument(new FormataJTextFieldTexto(150));
                    //RESPONSAVEL
                    lbcontato = new JLabel("*Responsável:");
                    tfcontato = new JTextField(23);
                    tfcontato.setDocument(new FormataJTextFieldTexto(100));
                    //CPF
                    tfcpf = new JFormattedTextField(new MaskFormatter("###.###.###-##"));
                    tfcpf.setColumns(11);
                    tfcpf.setInputVerifier(new ControlePrincipal.ValidarCPF());
                    //CNPJ
                    tfcnpj = new JFormattedTextField(new MaskFormatter("##.###.###/####-##"));
                    tfcnpj.setColumns(13);
                    tfcnpj.setInputVerifier(new ControlePrincipal.ValidarCNPJ());

                    //RG OU INSCRIÇAO ESTADUAL
                    lbrgie = new JLabel(registro.getPessoaFisicaJuridica() == 0 ? "*RG:" : "*IE:");
                    tfrgie = new JTextField(15);
                    tfrgie.setDocument(new FormataJTextFieldTexto(20));
                    
                    //ENDEREÇO
                    lbendereco = new JLabel("*Endereço:");
                    tfendereco = new JTextField(45);
                    tfendereco.setDocument(new FormataJTextFieldTexto(150));
                    
                    //NUMERO
                    lbnum = new JLabel("*Num:");
                    tfnum = new JTextField(7);
                    tfnum.setDocument(new FormataJTextFieldTexto(10));
                    
                    //COMPLEMENTO
                    lbcompl = new JLabel("Complemento:");
                    tfcompl = new JTextField(20);
                    tfcompl.setDocument(new FormataJTextFieldTexto(100));
                    
                    //BAIRRO
                    lbbairro = new JLabel("*Bairro:");
                    tfbairro = new JTextField(22);
                    tfbairro.setDocument(new FormataJTextFieldTexto(100));
                    
                    //CEP
                    lbcep = new JLabel("*CEP:");
                    tfcep = new JFormattedTextField(new MaskFormatter("#####-###"));
                    tfcep.setColumns(9);
                    
                    //CIDADE
                    lbcidade = new JLabel("*Cidade:");
                    tfcidade = new JTextField(22);
                    tfcidade.setDocument(new FormataJTextFieldTexto(100));
                    
                    //UF
                    lbuf = new JLabel("*UF:");
                    String ufs[] = {"","AC","AL","AP","AM","BA","CE","DF","ES",
                        "GO","MA","MT","MS","MG","PA","PB","PR","PE","PI","RJ",
                        "RN","RS","RO","RR","SC","SP","SE","TO"};
                    cbuf = new JComboBox<>(ufs);
                    
                    //FONE 1
                    lbfone1 = new JLabel("*Telefone 1:");
                    tffone1 = new JTextField(10);
                    tffone1.setDocument(new FormataJTextFieldTexto(20));
                    
                    //FONE 2
                    lbfone2 = new JLabel("Telefone 2:");
                    tffone2 = new JTextField(10);
                    tffone2.setDocument(new FormataJTextFieldTexto(20));
                    
                    //email
                    lbemail = new JLabel("Email:");
                    // tfemail keeps the default document, unlike the other text fields.
                    tfemail = new JTextField(35);
                    
                    //LUCRO
                    lblucro = new JLabel("*Lucro (%):");
                    // Builds "0" … "100" as strings, because SpinnerListModel only accepts values
                    // equal to an element of its list; the default and the stored profit must
                    // therefore be passed as strings.
                    List<String> quant = new ArrayList<>();
                    for (int i = 0; i <= 100; i++) {
                        quant.add(i+"");
                    }
                    SpinnerListModel modelLucro = new SpinnerListModel(quant);
                    splucro = new JSpinner(modelLucro);
                    // This default of 20 stays for produtor records, whose stored profit is not
                    // loaded below.
                    splucro.setValue("20");
                    splucro.setFont(new Font("",Font.BOLD,14));
                    splucro.setPreferredSize(new java.awt.Dimension(60,6));
                    
                    //SERIAL
                    lbserial = new JLabel("Serial:");
                    // Repeats the colour and font already applied when the serial label was
                    // created in either branch above.
                    lbserialgerado.setForeground(Color.red);
                    lbserialgerado.setFont(new Font("",Font.BOLD,16));
                    
                    //SENHA            
                    lbsenha = new JLabel("*Senha:");
                    tfsenha = new JTextField(20);
                    tfsenha.setDocument(new FormataJTextFieldTexto(28));
                    tfsenha.setForeground(Color.red);
                    tfsenha.setFont(new Font("",Font.BOLD,12));
                    // Stored password is shown as-is; on save the entry is uppercased before
                    // comparison and storage.
                    tfsenha.setText(registro.getSenha());
                    tfsenha.setToolTipText("Entre em contato com a Lumetra para obter sua senha.");
                    
                    //DICA DA SENHA
                    lbDicaSenha = new JLabel("<< Consulte a Lumetra!");
                    lbDicaSenha.setFont(new Font("",Font.BOLD,12));
                    
                    //SENHA PALAVRA CHAVE
                    lbPalavraChave = new JLabel("*Chave:");
                    tfPalavraChave = new JPasswordField(12);
                    
                    //SETAR VALORES DE REGISTRO PARA OS CAMPOS
                    tfnome.setText(registro.getNome());
                    tfrgie.setText(registro.getRgIe());
                    tfendereco.setText(registro.getEndereco());
                    tfnum.setText(registro.getNumero());
                    tfcompl.setText(registro.getComplemento());
                    tfbairro.setText(registro.getBairro());
                    tfcep.setText(registro.getCep());
                    tfcidade.setText(registro.getCidade());
                    // If the stored UF is not in the list, setSelectedItem leaves the initial
                    // empty entry selected, and the save check then reports a missing field.
                    cbuf.setSelectedItem(registro.getUf());
                    tffone1.setText(registro.getFone1());
                    tffone2.setText(registro.getFone2());
                    tfemail.setText(registro.getEmail());
                    
                    // SpinnerListModel.setValue throws IllegalArgumentException for a stored
                    // profit outside 0–100, which lands in the outer catch.
                    if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1)
                        splucro.setValue(registro.getLucro()+"");
                    
                        // For vendedor records the keyword field is prefilled with the value the
                        // save check expects, so the check passes unless the field is edited.
                        if (registro.getTipoUsuario() == 0)
                            tfPalavraChave.setText("CHANGE_ME");
                        
                    //action listener
                    cbpessoafj.addActionListener(this);
                    
                    //ADICIONA COMPONENTES PRE DEFINIDOS

                    //DEPENDENDO DO TIPO DE REGISTRO DO USUARIO, CARREGA DE FORMA DIFERENTE
                    
                    //PESSOA FISICA
                    if (registro.getPessoaFisicaJuridica() == 0){
                        // Only the ID field matching the stored person type is filled; the other
                        // starts empty.
                        tfcpf.setText(registro.getCpfCnpj());

                        pn1.add(lbtipo,"align right");
                        // In MigLayout, "wrap" ends the row after this cell and "span 3" lets a
                        // component take three columns. This gives a four-column grid of label,
                        // field, label, field.
                        pn1.add(pnTiposUsuario,"span 3,gapbottom 5,wrap");
                        pn1.add(lbpessoafj,"align right");
                        pn1.add(cbpessoafj,"span 3,gapbottom 5,wrap");
                            //PESSOA FISICA
                            pn1.add(lbnome,"align right");
                            pn1.add(tfnome,"span 3,gapbottom 5,wrap");
                            pn1.add(lbcpfcnpj,"align right");
                            pn1.add(tfcpf,"gapright 8");
                            pn1.add(lbrgie,"align right");
                            pn1.add(tfrgie,"gapbottom 5,wrap");
                        
                        pn1.add(lbendereco,"align right");
                        pn1.add(tfendereco,"span 3,gapbottom 5,wrap");
                        pn1.add(lbnum,"align right");
                        pn1.add(tfnum,"gapright 8");
                        pn1.add(lbcompl,"align right");
                        pn1.add(tfcompl,"gapbottom 5,wrap");
                        pn1.add(lbbairro,"align right");
                        pn1.add(tfbairro,"gapright 8");
                        pn1.add(lbcep,"align right");
                        pn1.add(tfcep,"gapbottom 5,wrap");
                        pn1.add(lbcidade,"align right");
                        pn1.add(tfcidade,"gapright 8");
                        pn1.add(lbuf,"align right");
                        pn1.add(cbuf,"gapbottom 5,wrap");
                        pn1.add(lbfone1,"align right");
                        pn1.add(tffone1,"gapright 8");
                        pn1.add(lbfone2,"align right");
                        pn1.add(tffone2,"gapbottom 5,wrap");
                        pn1.add(lbemail,"align right");
                        pn1.add(tfemail,"span 5,gapbottom 5,wrap");
                        
                    }
                    //PESSOA JURIDICA
                    else{
                        tfcnpj.setText(registro.getCpfCnpj());
                        tffantasia.setText(registro.getNomeFantasia());
                        tfcontato.setText(registro.getContato());

                        pn1.add(lbtipo,"align right");
                        pn1.add(pnTiposUsuario,"span 3,gapbottom 3,wrap");
                        pn1.add(lbpessoafj,"align right");
                        pn1.add(cbpessoafj,"span 3,gapbottom 3,wrap");
                            //PESSOA JURIDICA
                            pn1.add(lbnome,"align right");
                            pn1.add(tfnome,"span 3,gapbottom 3,wrap");
                            pn1.add(lbcpfcnpj,"align right");
                            pn1.add(tfcnpj,"gapright 8");
                            pn1.add(lbrgie,"align right");
                            pn1.add(tfrgie,"gapbottom 3,wrap");
                            pn1.add(lbfantasia,"align right");
                            pn1.add(tffantasia,"gapright 8");
                            pn1.add(lbcontato,"align right");
                            pn1.add(tfcontato,"gapbottom 3,wrap");
                        
                        pn1.add(lbendereco,"align right");
                        pn1.add(tfendereco,"span 3,gapbottom 3,wrap");
                        pn1.add(lbnum,"align right");
                        pn1.add(tfnum,"gapright 8");
                        pn1.add(lbcompl,"align right");
                        pn1.add(tfcompl,"gapbottom 3,wrap");
                        pn1.add(lbbairro,"align right");
                        pn1.add(tfbairro,"gapright 8");
                        pn1.add(lbcep,"align right");
                        pn1.add(tfcep,"gapbottom 3,wrap");
                        pn1.add(lbcidade,"align right");
                        pn1.add(tfcidade,"gapright 8");
                        pn1.add(lbuf,"align right");
                        pn1.add(cbuf,"gapbottom 3,wrap");
                        pn1.add(lbfone1,"align right");
                        pn1.add(tffone1,"gapright 8");
                        pn1.add(lbfone2,"align right");
                        pn1.add(tffone2,"gapbottom 3,wrap");
                        pn1.add(lbemail,"align right");
                        pn1.add(tfemail,"span 3,gapbottom 3,wrap");
                        
                    }
                    
                    //SE REGISTRO FOR VENDEDOR OU REVENDA, CRIA MAIS COMPONENTES; LUCRO, SERIAL E SENHA
                        if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1){
                            pn1.add(lblucro,"align right");
                            pn1.add(splucro,"span 3,wrap");
                            pn1.add(lbserial,"align right");
                            pn1.add(lbserialgerado,"span 3,gapbottom 5,wrap");
                            pn1.add(lbsenha,"align right");
                            pn1.add(tfsenha);
                                    //SE VENDEDOR
                                   if (registro.getTipoUsuario() == 0){
                                        pn1.add(lbPalavraChave,"align right");
                                        pn1.add(tfPalavraChave,"wrap");
                                    }
                                    else{ //SE REVENDA
                                        pn1.add(lbDicaSenha,"span 2,wrap");
                                    }
                        }

                    pnbts = new JPanel(new MigLayout());
                    pnbts.add(btSalvar,"gapright 20");
                    pnbts.add(btCancelar,"wrap");
                    
                    // Title, form and buttons are stacked in the content panel, which is then put
                    // back into the master panel cleared at the start.
                    painelConteudo.add(lbtitulo,"align center,gaptop 10,gapbottom 20,wrap");
                    painelConteudo.add(pn1,"align center,wrap");
                    painelConteudo.add(pnbts,"align center,wrap");
                    
                    painelConteudoMestre.add(painelConteudo,"wrap");
                    
                    // Refreshes both panels so the newly added components are laid out and
                    // painted.
                    painelConteudo.updateUI();
                    painelConteudoMestre.updateUI();
                }
            
            
        }catch(Exception e){
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Erro ao exibir a tela de edição do registro; "+e.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
        }
        
    }

    /**
     * Dispatches on the event source in separate if blocks; each source matches at most one block.
     * Every component referenced here is created by editarRegistro, so events before that call
     * would hit null fields.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        //PESSOA FISICA/JURIDICA
        if (e.getSource() == cbpessoafj){
            //PESSOA FISICA
            if (cbpessoafj.getSelectedIndex() == 0){
                // Clears the whole panel and re-adds every row, because MigLayout places
                // components in insertion order and the ID and jurídica rows sit in the middle of
                // the form. Typed values survive, since the same component instances are re-added.
                pn1.removeAll();
                pn1.updateUI();

                // Only the label texts change; tfnome, tfrgie and their contents are reused
                // unchanged for the other person type.
                lbnome.setText("*Nome:");
                lbcpfcnpj.setText("*CPF:");
                lbrgie.setText("*RG:");
                
                pn1.add(lbtipo,"align right");
                pn1.add(pnTiposUsuario,"span 3,gapbottom 5,wrap");
                pn1.add(lbpessoafj,"align right");
                pn1.add(cbpessoafj,"span 3,gapbottom 5,wrap");
                    //PESSOA FISICA
                    pn1.add(lbnome,"align right");
                    pn1.add(tfnome,"span 3,gapbottom 5,wrap");
                    pn1.add(lbcpfcnpj,"align right");
                    pn1.add(tfcpf,"gapright 8");
                    pn1.add(lbrgie,"align right");
                    pn1.add(tfrgie,"gapbottom 5,wrap");
                
                pn1.add(lbendereco,"align right");
                pn1.add(tfendereco,"span 3,gapbottom 5,wrap");
                pn1.add(lbnum,"align right");
                pn1.add(tfnum,"gapright 8");
                pn1.add(lbcompl,"align right");
                pn1.add(tfcompl,"gapbottom 5,wrap");
                pn1.add(lbbairro,"align right");
                pn1.add(tfbairro,"gapright 8");
                pn1.add(lbcep,"align right");
                pn1.add(tfcep,"gapbottom 5,wrap");
                pn1.add(lbcidade,"align right");
                pn1.add(tfcidade,"gapright 8");
                pn1.add(lbuf,"align right");
                pn1.add(cbuf,"gapbottom 5,wrap");
                pn1.add(lbfone1,"align right");
                pn1.add(tffone1,"gapright 8");
                pn1.add(lbfone2,"align right");
                pn1.add(tffone2,"gapbottom 5,wrap");
                pn1.add(lbemail,"align right");
                pn1.add(tfemail,"span 3,gapbottom 5,wrap");
                
            }
            //PESSOA JURIDICA
            else{
                // Same rebuild for pessoa jurídica, with the CNPJ field in place of CPF and the
                // extra fantasia and responsável row.
                pn1.removeAll();
                pn1.updateUI();

                lbnome.setText("*Razão Social:");
                lbcpfcnpj.setText("*CNPJ:");
                lbrgie.setText("*IE:");
                
                pn1.add(lbtipo,"align right");
                pn1.add(pnTiposUsuario,"span 3,gapbottom 3,wrap");
                pn1.add(lbpessoafj,"align right");
                pn1.add(cbpessoafj,"span 3,gapbottom 3,wrap");
                    //PESSOA JURIDICA
                    pn1.add(lbnome,"align right");
                    pn1.add(tfnome,"span 3,gapbottom 3,wrap");
                    pn1.add(lbcpfcnpj,"align right");
                    pn1.add(tfcnpj,"gapright 8");
                    pn1.add(lbrgie,"align right");
                    pn1.add(tfrgie,"gapbottom 3,wrap");
                    pn1.add(lbfantasia,"align right");
                    pn1.add(tffantasia,"gapright 8");
                    pn1.add(lbcontato,"align right");
                    pn1.add(tfcontato,"gapbottom 3,wrap");
                
                pn1.add(lbendereco,"align right");
                pn1.add(tfendereco,"span 3,gapbottom 3,wrap");
                pn1.add(lbnum,"align right");
                pn1.add(tfnum,"gapright 8");
                pn1.add(lbcompl,"align right");
                pn1.add(tfcompl,"gapbottom 3,wrap");
                pn1.add(lbbairro,"align right");
                pn1.add(tfbairro,"gapright 8");
                pn1.add(lbcep,"align right");
                pn1.add(tfcep,"gapbottom 3,wrap");
                pn1.add(lbcidade,"align right");
                pn1.add(tfcidade,"gapright 8");
                pn1.add(lbuf,"align right");
                pn1.add(cbuf,"gapbottom 3,wrap");
                pn1.add(lbfone1,"align right");
                pn1.add(tffone1,"gapright 8");
                pn1.add(lbfone2,"align right");
                pn1.add(tffone2,"gapbottom 3,wrap");
                pn1.add(lbemail,"align right");
                pn1.add(tfemail,"span 3,gapbottom 3,wrap");
                
                
            }
            // After either rebuild, the seller/reseller rows are appended again according to the
            // current radio selection, so changing the person type keeps the rows that match the
            // user type.
            if (rbvendedor.isSelected() || rbrevenda.isSelected()){
                        pn1.add(lblucro,"align right");
                        pn1.add(splucro,"span 3,wrap");
                        pn1.add(lbserial,"align right");
                        pn1.add(lbserialgerado,"span 3,wrap");
                        pn1.add(lbsenha,"align right");
                        pn1.add(tfsenha);
                                //SE VENDEDOR
                               if (rbvendedor.isSelected()){
                                    pn1.add(lbPalavraChave,"align right");
                                    pn1.add(tfPalavraChave,"wrap");
                                }
                                else{ //SE REVENDA
                                    pn1.add(lbDicaSenha,"span 2,wrap");
                                }
                    }
            
            
            // Refreshes pn1 once after all rows are re-added.
            pn1.updateUI();
        }

        //SE VENDEDOR OU REVENDA ADICIONA LUCRO, SERIAL E SENHA
        if (e.getSource() == rbvendedor || e.getSource() == rbrevenda){
                 
            // Container.add on a component already in pn1 removes it first, so clicking vendedor
            // or revenda again moves these rows to the end instead of duplicating them; when
            // coming from produtor they are added back.
            pn1.add(lblucro,"align right");
            pn1.add(splucro,"span 3,wrap");
            pn1.add(lbserial,"align right");
            pn1.add(lbserialgerado,"span 3,gapbottom 5,wrap");
            pn1.add(lbsenha,"align right");
            pn1.add(tfsenha);
                    //REMOVE DICA DA SENHA OU CAMPO PALAVRA CHAVE
                    pn1.remove(lbDicaSenha);
                    pn1.remove(lbPalavraChave);
                    pn1.remove(tfPalavraChave);
                    
                    if (e.getSource() == rbvendedor){
                            pn1.add(lbPalavraChave,"align right");
                            pn1.add(tfPalavraChave,"wrap");
                        }
                        else{
                            pn1.add(lbDicaSenha,"span 2,wrap");
                        }
                 
                pn1.updateUI();
        }
        
        //SE SELECIONAR PRODUTOR, REMOVE OS CAMPO LUCRO, SERIAL E SENHA
        if (e.getSource() == rbprodutor){
              
                // Removes every seller/reseller row, including both password-row variants, leaving
                // only the common form.
                pn1.remove(lblucro);
                pn1.remove(splucro);
                pn1.remove(lbserial);
                pn1.remove(lbserialgerado);
                pn1.remove(lbsenha);
                pn1.remove(tfsenha);
                pn1.remove(lbDicaSenha);
                pn1.remove(lbPalavraChave);
                pn1.remove(tfPalavraChave);
           
            pn1.updateUI();
        }
        
        //SALVAR
        if (e.getSource() == btSalvar){
            // Validation runs in a fixed order, and each failure shows a warning and returns
            // before anything is written. The order is: name, then CPF or CNPJ plus responsável,
            // then keyword for vendedor, required fields, the length limit, and the password for
            // types 0 and 1.
            try{
                boolean atualizarOnline = false,
                        mudouTipoNomeCpfCnpj = false;
                
                //TIPO USUARIO
                int tipoUsuario = 0;
                // Vendedor is the default 0, so only revenda and produtor need a check.
                if (rbrevenda.isSelected())
                    tipoUsuario = 1;
                else if(rbprodutor.isSelected())
                    tipoUsuario = 2;
                
                //PESSOA FISICA OU JURIDICA
                int pessoafj = cbpessoafj.getSelectedIndex();
                String nome = tfnome.getText();
                // For pessoa física, fantasia and contato stay empty and are saved as empty
                // strings, replacing any values stored while the record was jurídica.
                String cpfcnpj = "";
                String fantasia = "";
                String contato = "";
                //PESSOA FISICA
                if (pessoafj == 0){
                    if (nome.equals("")){
                        JOptionPane.showMessageDialog(null, "Preencha o campo 'Nome'!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // The masked text, dots and dash included, is what ValidaCPF receives and what
                    // is stored.
                    cpfcnpj = tfcpf.getText();
                    ValidaCPF validaCPF = new ValidaCPF();
                    if (!validaCPF.validarCPF(cpfcnpj)){
                        JOptionPane.showMessageDialog(null, "Preencha corretamente o campo 'CPF'!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                }
                else{
                    if (nome.equals("")){
                        JOptionPane.showMessageDialog(null, "Preencha o campo 'Razão Social'!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    cpfcnpj = tfcnpj.getText();
                    contato = tfcontato.getText();
                    
                    ValidaCNPJ validaCNPJ = new ValidaCNPJ();
                    
                    if (!validaCNPJ.validarCNPJ(cpfcnpj)){
                        JOptionPane.showMessageDialog(null, "Preencha corretamente o campo 'CNPJ'!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    if (contato.equals("")){
                        JOptionPane.showMessageDialog(null, "Todos os campos com * são de preenchimento obrigatório!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // Nome fantasia is optional and read only for pessoa jurídica.
                    fantasia = tffantasia.getText();
                }
                
                //RG OU INSCRIÇAO ESTADUAL
                String rgie = tfrgie.getText();
                //ENDEREÇO
                String endereco = tfendereco.getText();
                //NUMERO
                String num = tfnum.getText();
                //COMPLEMENTO
                String compl = tfcompl.getText();
                //BAIRRO
                String bairro = tfbairro.getText();
                //CEP
                String cep = tfcep.getText();
                //CIDADE
                String cidade = tfcidade.getText();
                //UF
                String uf = (String)cbuf.getSelectedItem();
                //FONE 1
                String fone1 = tffone1.getText();
                //FONE 2
                String fone2 = tffone2.getText();
                //EMAIL
                String email = tfemail.getText();
                
                //LUCRO
                int lucro = 0;
                // Produtor records get profit 0, whatever the spinner shows.
                if (tipoUsuario != 2)
                    lucro = Integer.parseInt(splucro.getValue().toString());

                if (tipoUsuario == 0){
                    // Keyword is checked only when vendedor is selected; revenda and produtor skip
                    // it.
                    char[] palavraChave = tfPalavraChave.getPassword();
                    //senha correta
                    char[] correctPassword = { 'C','H','A','N','G','E','_','M','E' };
                    // The match is exact and case-sensitive against the nine-character array.
                    if (palavraChave.length != correctPassword.length || !Arrays.equals(palavraChave, correctPassword)) {
                        JOptionPane.showMessageDialog(null, "Palavra-Chave Incorreta!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                }
                
                //VERIFICA SE ALGUM DOS CAMPOS ESTA VAZIO
                if (rgie.equals("") || endereco.equals("") || num.equals("") || bairro.equals("")
                    || cep.replace("-", "").trim().equals("") || cidade.equals("") || uf.equals("")
                    || fone1.equals("") ){
                    // Email, complemento and fone 2 are not required. An untouched CEP field holds
                    // only mask placeholders around the dash, so the dash is removed and the rest
                    // trimmed, and the result is an empty string that fails here.
                    JOptionPane.showMessageDialog(null, "Todos os campos com * são de preenchimento obrigatório!", "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                    else{
                        //VERIFICA SE ALGUM DOS CAMPOS ESTA COM 48 CARACTERES OU MAIS
                        if (nome.length() >= 48 || endereco.length() >= 48 || num.length() >= 48 || compl.length() >= 48 || bairro.length() >= 48 || cidade.length() >= 48 || email.length() >= 48){
                             // A field of exactly 48 characters already fails; RG/IE, CEP and the
                             // phones are not part of this length check.
                             JOptionPane.showMessageDialog(null,"As informações nos campos devem possuir menos que 48 caracteres. Verifique!",  "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                             return;
                        }
                        else{
                            //SERIAL E SENHA - SOMENTE VENDEDOR E REVENDA
                            String serial = "",
                                   senha = "";
                            
                            // The serial is rebuilt from the parts set by editarRegistro, so a
                            // produtor switched to vendedor or revenda receives the date-and-disk
                            // serial generated there.
                            if (tipoUsuario == 0 || tipoUsuario == 1){
                                serial = serialp1+"-"+serialp2+"-"+serialp3;
                               
                                //SENHA SOMENTE VENDEDOR E REVENDA
                                senha = tfsenha.getText();
                                
                                // An empty password stops the save for types 0 and 1 before the
                                // expected value is computed.
                                if (senha.equals("")){
                                    JOptionPane.showMessageDialog(null,"Preencha o campo 'Senha'. Caso não possua uma, entre em contato com "
                                            + "a Lumetra!",  "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                                    return;
                                }
                                else{
                                        //a senha esperada e formada por cada parte do serial * 2.21 / 1.17, truncada e em hexadecimal
                                        double serialp1Double = ((Integer.parseInt(serialp1) *2.21) / 1.17),
                                               serialp2Double = ((Integer.parseInt(serialp2) *2.21) / 1.17),
                                               serialp3Double = ((Integer.parseInt(serialp3) *2.21) / 1.17);
                                    
                                        // Worked example for one part: "12345" × 2.21 / 1.17 =
                                        // 23318.33…, Double.toString gives "23318.333…", the text
                                        // before "." is 23318, and toHexString gives "5b16". The
                                        // three hex strings are concatenated in order. A part that
                                        // is not a plain decimal integer makes parseInt throw,
                                        // which the outer catch reports.
                                        String serialp1Aux = Double.toString(serialp1Double),
                                               serialp2Aux = Double.toString(serialp2Double),
                                               serialp3Aux = Double.toString(serialp3Double);

                                         // The text before '.' is the integer part only while
                                         // Double.toString uses plain notation, which holds for
                                         // magnitudes below 10^7.
                                         int posp1 = serialp1Aux.indexOf('.'),
                                            posp2 = serialp2Aux.indexOf('.'),
                                            posp3 = serialp3Aux.indexOf('.');

                                         String serialp1Hex = Integer.toHexString(Integer.parseInt(serialp1Aux.substring(0,posp1))),
                                                serialp2Hex = Integer.toHexString(Integer.parseInt(serialp2Aux.substring(0,posp2))),
                                                serialp3Hex = Integer.toHexString(Integer.parseInt(serialp3Aux.substring(0,posp3)));

                                        String senhafinal = serialp1Hex+serialp2Hex+serialp3Hex;

                                        //PASSA A SENHA ENVIADA PARA UPPERCASE, POIS A SENHA FINAL E COMPARADA EM UPPERCASE
                                        senha = senha.toUpperCase();

                                        // Both sides are uppercased, so the comparison ignores
                                        // case, and the uppercased entry is what gets stored.
                                        if (!senha.equals(senhafinal.toUpperCase())){
                                        JOptionPane.showMessageDialog(null,"Senha Inválida!",  "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                                        return;
                                        }
                                }
                                
                                //se os campos de registro foram editados, coloca a variavel atualizarOnline = true;
                                if (registro.getTipoUsuario() != tipoUsuario || registro.getPessoaFisicaJuridica() != pessoafj || !registro.getNome().equals(nome)||
                                    !registro.getCpfCnpj().equals(cpfcnpj) || !registro.getRgIe().equals(rgie) ||
                                    !registro.getNomeFantasia().equals(fantasia) || !registro.getContato().equals(contato) ||
                                    !registro.getEndereco().equals(endereco) || !registro.getNumero().equals(num) ||
                                    !registro.getComplemento().equals(compl) || !registro.getBairro().equals(bairro) ||
                                    !registro.getCep().equals(cep) || !registro.getCidade().equals(cidade) ||
                                    !registro.getUf().equals(uf) || !registro.getFone1().equals(fone1) ||
                                    !registro.getFone2().equals(fone2) || !registro.getEmail().equals(email) ||
                                    !registro.getSerial().equals(serial) || !registro.getSenha().equals(senha))
                                     
                                {
                                    // This comparison runs only for types 0 and 1, so a save as
                                    // produtor never goes online. Profit is not compared, so a
                                    // profit-only change is written locally without contacting the
                                    // service.
                                    atualizarOnline = true;
                                    
                                    if ( (registro.getTipoUsuario() != tipoUsuario) || !registro.getNome().equals(nome) || !registro.getCpfCnpj().equals(cpfcnpj) ){
                                        // Changes to type, name or CPF/CNPJ are the ones that
                                        // block a save when the service cannot be reached.
                                        mudouTipoNomeCpfCnpj = true;
                                    }
                                }
                            }
                            
                            //SETA OS NOVOS DADOS NO REGISTRO
                            registro.setTipoUsuario(tipoUsuario);
                            // The record object receives the form values here, and every write
                            // below stores this same object.
                            registro.setPessoaFisicaJuridica(pessoafj);
                            registro.setNome(nome);
                            registro.setCpfCnpj(cpfcnpj);
                            registro.setRgIe(rgie);
                            registro.setNomeFantasia(fantasia);
                            registro.setContato(contato);
                            registro.setEndereco(endereco);
                            registro.setNumero(num);
                            registro.setComplemento(compl);
                            registro.setBairro(bairro);
                            registro.setCep(cep);
                            registro.setCidade(cidade);
                            registro.setUf(uf);
                            registro.setFone1(fone1);
                            registro.setFone2(fone2);
                            registro.setEmail(email);
                            registro.setLucro(lucro);
                            registro.setSerial(serial);
                            registro.setSenha(senha);
                            
                            //TENTA ATUALIZAR ONLINE SE ALGUMA INFORMACAO FOI EDITADA
                            if (atualizarOnline){
                                // Online path: the service must accept the data before the local
                                // file is written; if either step fails, an error is shown and the
                                // edit screen stays open.
                                if (testarConexaoInternet()){
                                    //envia ao servidor
                                        if ( cadastrarVendedorRevendaOnline(registro)){
                                            //grava no arquivo local
                                                if ( new Arquivo().gravarRegistro(registro)){
                                                    // The inherited profit percentage is updated only
                                                    // after the file write succeeds, then the screen
                                                    // returns home.
                                                    porcentLucro = lucro;
                                                    JOptionPane.showMessageDialog(null,"Registro Atualizado!",  "SUCESSO", JOptionPane.INFORMATION_MESSAGE,
                                                                                new javax.swing.ImageIcon(getClass().getResource("/imagens/sucesso.png")));
                                                    //retorna para a tela inicial
                                                    voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
                                                        bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
                                                }
                                                else{
                                                JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro!",  "ERRO", JOptionPane.ERROR_MESSAGE,
                                                                                new javax.swing.ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
                                                }
                                        }
                                        else{
                                            JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro online!",  "ERRO", JOptionPane.ERROR_MESSAGE,
                                                                                new javax.swing.ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
                                        }
                                }
                                else{
                                    //sem conexao: grava so no arquivo local, a menos que tipo, nome ou CPF/CNPJ tenham mudado
                                    if (mudouTipoNomeCpfCnpj)
                                        JOptionPane.showMessageDialog(null,"Você precisa ter conexão à internet para atualizar seu registro!",  "ATENÇÃO", JOptionPane.WARNING_MESSAGE);
                                    else{
                                        //grava no arquivo local
                                        if ( new Arquivo().gravarRegistro(registro)){
                                            // Offline path for edits that keep type, name and
                                            // CPF/CNPJ: only the local file is written.
                                            porcentLucro = lucro;
                                            JOptionPane.showMessageDialog(null,"Registro Atualizado!",  "SUCESSO", JOptionPane.INFORMATION_MESSAGE,
                                                                        new javax.swing.ImageIcon(getClass().getResource("/imagens/sucesso.png")));
                                                //RETORNA PARA A TELA INICIAL
                                                voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
                                                    bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
                                        }
                                        else{
                                             JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro!",  "ERRO", JOptionPane.ERROR_MESSAGE,
                                                                        new javax.swing.ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
                                            }
                                    }
                                    
                                }
                            }
                            else{
                                //grava no arquivo local
                                if ( new Arquivo().gravarRegistro(registro)){
                                    // Nothing compared above changed, or the type is produtor:
                                    // only the local file is written.
                                    porcentLucro = lucro;
                                    JOptionPane.showMessageDialog(null,"Registro Atualizado!",  "SUCESSO", JOptionPane.INFORMATION_MESSAGE,
                                                                new javax.swing.ImageIcon(getClass().getResource("/imagens/sucesso.png")));

                                    //retorna para a tela inicial
                                    voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
                                        bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
                                }
                                else{
                                     JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro!",  "ERRO", JOptionPane.ERROR_MESSAGE,
                                                                new javax.swing.ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
                                }
                                
                            }   
                        }
                    }
            }catch(Exception a){
                    // Catches anything thrown during validation or saving, such as parseInt on a
                    // serial part, and reports it without writing.
                    a.printStackTrace();
                    JOptionPane.showMessageDialog(null,"Erro ao atualizar o registro: "+a.getMessage()+"!",  "ERRO", JOptionPane.ERROR_MESSAGE,
                                                                        new javax.swing.ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
            }
        }
        
        //CANCELAR
        if (e.getSource() == btCancelar){
            // Returns home without writing; the edits stay only in the discarded components.
            voltarATelaInicial(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
                        bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
        }
    }
    
/**
 * Sends every record field as form parameters to the remote service and returns true only if the
 * response body equals "true". It checks connectivity again even though the save path already did.
 * No connection, any other body, or an exception gives false, and the no-connection and exception
 * cases also show a dialog.
 */
private boolean cadastrarVendedorRevendaOnline(Registro registro){
    try{
        //testa se possui conexao com a internet
        if (testarConexaoInternet()){
            String result = "";
             //Envia a solicitação
                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                    // The request kind is sent as tipoSolicitacao. categoriaUsuario carries the
                    // user type (0, 1 or 2) and tipoUsuario carries the person type, so the
                    // parameter names differ from the record's getters.
                    nameValuePairs.add(new BasicNameValuePair("tipoSolicitacao","cadastrarVendedorRevenda"));

                    nameValuePairs.add(new BasicNameValuePair("categoriaUsuario", registro.getTipoUsuario()+""));
                    nameValuePairs.add(new BasicNameValuePair("tipoUsuario", registro.getPessoaFisicaJuridica()+""));
                    nameValuePairs.add(new BasicNameValuePair("nome", registro.getNome()));
                    nameValuePairs.add(new BasicNameValuePair("cpfCnpj", registro.getCpfCnpj()));
                    nameValuePairs.add(new BasicNameValuePair("rgIe", registro.getRgIe()));
                    nameValuePairs.add(new BasicNameValuePair("nomeFantasia", registro.getNomeFantasia()));
                    nameValuePairs.add(new BasicNameValuePair("responsavel", registro.getContato()));
                    nameValuePairs.add(new BasicNameValuePair("endereco", registro.getEndereco()));
                    nameValuePairs.add(new BasicNameValuePair("num", registro.getNumero()));
                    nameValuePairs.add(new BasicNameValuePair("complemento", registro.getComplemento()));
                    nameValuePairs.add(new BasicNameValuePair("bairro", registro.getBairro()));
                    nameValuePairs.add(new BasicNameValuePair("cep", registro.getCep()));
                    nameValuePairs.add(new BasicNameValuePair("cidade", registro.getCidade()));
                    nameValuePairs.add(new BasicNameValuePair("uf", registro.getUf()));
                    nameValuePairs.add(new BasicNameValuePair("fone1", registro.getFone1()));
                    nameValuePairs.add(new BasicNameValuePair("fone2", registro.getFone2()));
                    nameValuePairs.add(new BasicNameValuePair("email", registro.getEmail()));
                    nameValuePairs.add(new BasicNameValuePair("serial", registro.getSerial()));
                    nameValuePairs.add(new BasicNameValuePair("senha", registro.getSenha()));
                    nameValuePairs.add(new BasicNameValuePair("emailVendedorResponsavel", registro.getEmailVendedorResponsavel()));
                    
                // Default client from HttpClients, used for this single POST.
                CloseableHttpClient httpclient = HttpClients.createDefault();
                HttpPost httppost = new HttpPost("http://lumetra.example/sysmax10/configmax/atendeSolicitacao.php");

                            //monta o corpo do post com os parametros
                            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                            //executa
                            HttpResponse response = httpclient.execute(httppost);
                                 //le a resposta do servidor
                                    HttpEntity entity = response.getEntity();
                                    // Reads the body as ISO-8859-1 and joins lines without
                                    // separators, so "true" followed by a line break still
                                    // compares equal; leading spaces or any other text mean
                                    // failure.
                                    InputStream is = entity.getContent();
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                                    StringBuilder sb = new StringBuilder();
                                    String line = null;
                                    while ((line = reader.readLine()) != null)
                                    {
                                        sb.append(line);
                                    }
                                    is.close();   
                                    result = sb.toString();

                                    // Exact, case-sensitive comparison with "true".
                                    if (result.equals("true"))
                                        return true;
                                    else
                                        return false;
                    
        }else{
            JOptionPane.showMessageDialog(null, "Você precisa ter conexão à internet para efetuar seu registro!", "ATENÇÃO!", JOptionPane.WARNING_MESSAGE);
            return false;
        }
    }catch(Exception e){
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Erro ao cadastrar o vendedor/revenda online!", "ERRO!", JOptionPane.ERROR_MESSAGE);
                return false;
    }
}
    
    //TESTA A CONEXAO COM O SERVIDOR
    @Override
    public boolean testarConexaoInternet() {
        // Opens a GET connection to the service's base address and treats only HTTP 200 as
        // connected; any exception, such as no network or an unknown host, gives false. It
        // overrides the inherited version, so calls from this class test this address.
        try{
            URL url = new URL("http://lumetra.example/sysmax10/configmax");
            HttpURLConnection httpConn = (HttpURLConnection)url.openConnection();
            httpConn.connect();
            // getResponseCode waits for the server's reply, so this call blocks the calling thread
            // until an answer or a failure.
            int x = httpConn.getResponseCode();
            httpConn.disconnect();
            if (x != HttpURLConnection.HTTP_OK){
                return false;
            }
            else {
                return true;
            }
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

}

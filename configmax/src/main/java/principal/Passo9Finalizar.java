/*
 * Builds the last wizard screen from the shared `produtosSelecionados` list. It clears the panels
 * inherited from `ControlePrincipal` and fills a read-only table with one row per non-null
 * product, plus one row per composition item whose requested quantity is positive. It then shows
 * the summed price under the table. `formarLinha` both builds each row and adds its line total to
 * the `valorTotal` field, so the label is only right after the loop in `configurarPasso9Finalizar`
 * has run, which zeroes that field first. `actionPerformed` either rebuilds the previous step with
 * the same step-bar buttons or saves the configuration through `Arquivo`.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Último passo: a lista de peças da instalação (cada produto selecionado e os itens da sua
 * composição com quantidade), com os preços e o total.
 */
public class Passo9Finalizar extends ControlePrincipal implements ActionListener {

    JLabel lbtitulo, lbTotal;
    JTable tbProdutos;
    JScrollPane scrollProdutos;
    JButton btVoltar, btSalvar;
    /**
     * The ten step-bar buttons come from the caller and are shared with the other steps. This
     * screen changes their enabled state and hands the same instances to the step it goes back to.
     */
    JButton bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim;

    /**
     * Running sum of unit price times requested quantity over every table row. It is set to zero
     * in `configurarPasso9Finalizar` and only `formarLinha` adds to it.
     */
    double valorTotal;

    /**
     * Only stores the buttons. Nothing is built or shown until `configurarPasso9Finalizar` is
     * called.
     */
    public Passo9Finalizar(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux, JButton bt_cubaAux,
                           JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux) {
        bt_home = bt_homeAux;
        bt_produto = bt_produtoAux;
        bt_unfinal = bt_unfinalAux;
        bt_aquecedor = bt_aquecedorAux;
        bt_cuba = bt_cubaAux;
        bt_conjuntos = bt_conjuntosAux;
        bt_medicao = bt_medicaoAux;
        bt_unvacuo = bt_unvacuoAux;
        bt_conforto = bt_confortoAux;
        bt_fim = bt_fimAux;
    }

    public void configurarPasso9Finalizar() {
        try {
            // Both panels are emptied before anything is added, so no component of the previous
            // step stays on screen. `updateUI` makes the emptied panels repaint.
            painelConteudoMestre.removeAll();
            painelConteudoMestre.updateUI();
            painelConteudo.removeAll();
            painelConteudo.updateUI();

            // The wizard tests recognise this screen by the prefix "Passo 8/8" of this label's
            // text.
            lbtitulo = new JLabel("Passo 8/8:  FINALIZAR", JLabel.CENTER);
            lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
            lbtitulo.setBackground(new Color(46, 90, 117));
            lbtitulo.setOpaque(true);
            lbtitulo.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.BLACK));
            lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

            //UMA LINHA POR PRODUTO E UMA POR ITEM DA COMPOSICAO COM QUANTIDADE
            String[] colunas = {"Código", "Produto", "Quant", "Valor Unit.", "Valor Total"};
            List<String[]> linhas = new ArrayList<>();
            // Zeroed here because `formarLinha` only adds. Building the screen a second time would
            // otherwise add the new totals onto the old ones.
            valorTotal = 0;
            for (Produto produto : produtosSelecionados) {
                // Steps leave null in the positions of choices not taken, so null slots produce no
                // row.
                if (produto == null) continue;
                linhas.add(formarLinha(produto));
                // The product itself always gets a row, even with quantity zero. Its items get one
                // only when non-null with quantity above zero. For example, a composition of [item
                // with quantity 1, null] adds exactly one extra row.
                if (produto.getComposicao() != null)
                    for (Produto item : produto.getComposicao())
                        if (item != null && item.getQuantSolicitada() > 0) linhas.add(formarLinha(item));
            }
            // Rows are copied into a `String[][]` for `DefaultTableModel`. `isCellEditable`
            // returns false for every cell, so the table only displays.
            TableModel modelo = new DefaultTableModel(linhas.toArray(new String[0][]), colunas) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };
            tbProdutos = new JTable(modelo);
            tbProdutos.setPreferredScrollableViewportSize(new Dimension(largura - 150, altura - 380));
            tbProdutos.setRowHeight(25);
            tbProdutos.setFont(new Font("", Font.PLAIN, 13));
            // Column 1 holds the product name, the longest text, so it is given the widest
            // preferred width.
            tbProdutos.getColumnModel().getColumn(1).setPreferredWidth(500);
            scrollProdutos = new JScrollPane(tbProdutos);

            // Shown with the same two-decimal Brazilian format as the price columns; for example,
            // 1234.5 becomes "1.234,50".
            lbTotal = new JLabel("Total da instalação: R$ " + nfMoeda().format(valorTotal));
            lbTotal.setFont(new Font("", Font.BOLD, 18));

            // If the icon resource is not found, `getResource` returns null and the `ImageIcon`
            // constructor throws. That ends in the catch block below and its error dialog.
            btVoltar = new JButton("  Voltar    ", new ImageIcon(getClass().getResource("/imagens/iconeVoltar.png")));
            btVoltar.setFont(new Font("", Font.BOLD, 18));
            btVoltar.addActionListener(this);

            btSalvar = new JButton("  Salvar    ", new ImageIcon(getClass().getResource("/imagens/iconeCadastrar.png")));
            btSalvar.setFont(new Font("", Font.BOLD, 18));
            btSalvar.addActionListener(this);

            // The second argument is the panel's layout constraint string, giving alignment, gaps
            // and the line break after each component.
            painelConteudo.add(lbtitulo, "align center,gaptop 10,gapbottom 20,wrap");
            painelConteudo.add(scrollProdutos, "align center,wrap");
            painelConteudo.add(lbTotal, "align right,gaptop 10,wrap");
            // Every direct child of `painelConteudo` is made transparent so the panel background
            // shows through. The cast requires each child to be a `JComponent`.
            Component[] c = painelConteudo.getComponents();
            for (int j = 0; j < c.length; j++) {
                ((JComponent) c[j]).setOpaque(false);
            }
            // Made opaque again after the loop, because its blue background only shows when
            // opaque.
            lbtitulo.setOpaque(true);
            painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
            painelConteudoMestre.add(btVoltar, "align left");
            painelConteudoMestre.add(btSalvar, "align right");

            //BARRA DE PASSOS: SO O FINALIZAR ATIVO
            if (soAutomacao) {
                bt_conjuntos.setEnabled(false);
                bt_conjuntos.setBackground(new Color(0, 0, 0, 100));
            } else {
                bt_unvacuo.setEnabled(false);
                bt_unvacuo.setBackground(new Color(0, 0, 0, 100));
            }
            bt_fim.setEnabled(true);
            // A null background returns the finish button to its default look.
            bt_fim.setBackground(null);
            painelConteudo.updateUI();
            painelConteudoMestre.updateUI();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao montar a tela deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
        }
    }

    //CODIGO, NOME, QUANTIDADE, VALOR UNITARIO E VALOR TOTAL (SOMADO AO TOTAL DA INSTALACAO)
    private String[] formarLinha(Produto produto) {
        // Uses the official name when it is present and not empty, otherwise the description.
        String nome = produto.getNomeOficial() == null || produto.getNomeOficial().isEmpty() ? produto.getDescricao() : produto.getNomeOficial();
        // For example, a unit price of 6.05 and a quantity of 4 give 24.2. That is added to
        // `valorTotal` and shown as "24,20"; the quantity column reads the `nfNormal` value, two
        // spaces, then the unit.
        double total = produto.getValorUnitario() * produto.getQuantSolicitada();
        valorTotal += total;
        return new String[]{produto.getCodigo(), nome, nfNormal.format(produto.getQuantSolicitada()) + "  " + produto.getUNMedida(),
                            nfMoeda().format(produto.getValorUnitario()), nfMoeda().format(total)};
    }

    /**
     * A new formatter is made on each call, with pt-BR separators (comma for decimals, period for
     * thousands) and exactly two decimals. The tests call this same method to build their expected
     * strings.
     */
    java.text.NumberFormat nfMoeda() {
        java.text.NumberFormat nf = java.text.NumberFormat.getNumberInstance(new java.util.Locale("pt", "BR"));
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        return nf;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        //VOLTA PARA O ULTIMO PASSO; produtosSelecionados FICA COMO ESTA (O PASSO RESTAURA A PARTIR DELE)
        if (e.getSource() == btVoltar) {
            // Goes back to the same step the step bar was set to, chosen by `soAutomacao`. A new
            // step object is built with the shared buttons.
            if (soAutomacao)
                new Passo6Conjunto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso6Conjunto();
            else
                new Passo7UnidadeVacuo(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba, bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim).configurarPasso7UnidadeVacuo();
        }
        //SALVA A INSTALACAO PARA SER ABERTA DEPOIS EM 'INSTALACAO ANTERIOR'
        if (e.getSource() == btSalvar) {
            try {
                // Exceptions from `gravarConfiguracao` reach the catch block below, so the success
                // dialog only appears after it returns normally.
                new Arquivo().gravarConfiguracao();
                JOptionPane.showMessageDialog(null, "Instalação Salva!", "SUCESSO", JOptionPane.INFORMATION_MESSAGE,
                        new ImageIcon(getClass().getResource("/imagens/sucesso.png")));
            } catch (Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "Erro ao salvar a instalação; " + ex.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}

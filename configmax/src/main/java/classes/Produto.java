/*
 * A serializable product record. Lists of these are saved and restored with Java object
 * serialization and repriced in place from the price list by Arquivo. Each product may contain
 * component products, which are repriced alongside it.
 */
package classes;

import java.io.Serializable;
import java.util.List;

/**
 * Produto da lista de peças: código, descrições, preço unitário, quantidade solicitada,
 * unidade de medida, composição (itens que acompanham o produto) e imagem.
 */
public class Produto implements Serializable {

    /**
     * Fixed so that a saved installation file stays readable after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String codigo;
    private String descricao;
    private String nomeOficial;
    /**
     * Replaced by the list price with the profit margin added, computed from the list value each
     * time rather than from the current value.
     */
    private double valorUnitario;
    private float quantSolicitada;
    private String unMedida;
    /**
     * May be null. Its items are saved with the product, so the list and its items must be
     * serializable. Repricing reaches only this one level.
     */
    private List<Produto> composicao;
    private String imagem;

    /**
     * Stores the references it is given; the composition list is the caller's own list, not a
     * copy.
     */
    public Produto(String codigo, String descricao, String nomeOficial, double valorUnitario, float quantSolicitada,
            String unMedida, List<Produto> composicao, String imagem) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.nomeOficial = nomeOficial;
        this.valorUnitario = valorUnitario;
        this.quantSolicitada = quantSolicitada;
        this.unMedida = unMedida;
        this.composicao = composicao;
        this.imagem = imagem;
    }

    public String getCodigo() { return codigo; }
    public void setCodigo(String codigo) { this.codigo = codigo; }

    public String getDescricao() { return descricao; }
    public void setDescricao(String descricao) { this.descricao = descricao; }

    public String getNomeOficial() { return nomeOficial; }
    public void setNomeOficial(String nomeOficial) { this.nomeOficial = nomeOficial; }

    public double getValorUnitario() { return valorUnitario; }
    public void setValorUnitario(double valorUnitario) { this.valorUnitario = valorUnitario; }

    public float getQuantSolicitada() { return quantSolicitada; }
    public void setQuantSolicitada(float quantSolicitada) { this.quantSolicitada = quantSolicitada; }

    /**
     * The unit, the composition reference and the image have no setters, so they keep their
     * constructor values.
     */
    public String getUNMedida() { return unMedida; }

    public List<Produto> getComposicao() { return composicao; }

    public String getImagem() { return imagem; }
}

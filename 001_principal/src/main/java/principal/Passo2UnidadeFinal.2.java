package principal;

import classes.Produto;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Fills the inherited produtosPassoAtual with the items offered for the unit. Its contents depend
 * on isTauraSelected, soAutomacao, isLinhaBaixa and quantConjuntos.
 */
public class Passo2UnidadeFinal extends ControlePrincipal implements ActionListener {

    /**
     * Set only inside formarListaProdutosPassoAtual, and only to true, when the second selected
     * product has code "LB". This class never sets it back to false, so once true it stays true
     * for later calls on the same instance.
     */
    boolean isLinhaBaixa = false;

    /**
     * Rebuilds produtosPassoAtual for this step. Branch-specific items come first, then common
     * ones, then a branch-specific tail. It reads isTauraSelected, soAutomacao, quantConjuntos and
     * produtosSelecionados, which must already be set. Exceptions do not propagate: they are
     * caught, printed and reported in a dialog.
     */
    private void formarListaProdutosPassoAtual() {
        try {
            // The list is rebuilt from scratch on every call, so entries from an earlier call, and
            // any changes made to them, are dropped.
            produtosPassoAtual = null;
            produtosPassoAtual = new ArrayList<Produto>();
            // One list instance is passed as the composition of every Contenção entry: the Normal
            // and Especial ones in either branch and the Auto-Sustentável ones further down.
            // Whichever branch runs fills it, so those later entries rely on that branch having
            // added its three items.
            List<Produto> listaComposicaoContencao = new ArrayList<Produto>();
            // Taura and the other kind of setup get separate item sets. Both branches add their
            // own Normal and Especial contenções, which share listaComposicaoContencao.
            if (isTauraSelected) {
                List<Produto> listaComposicaoFiltro = new ArrayList<Produto>();
                // Among the Taura items, only the filtro carries a composition, and that
                // composition is this single Filtro Canalizada entry.
                listaComposicaoFiltro.add(new Produto("000222-4", "Filtro Canalizada 500x70 (TNT)", "Filtro Canalizada 500x70 (TNT)", 0, 1f, "UN", null, ""));
//TAURA
                produtosPassoAtual.add(new Produto("003083-0", "Aerador", "Aerador Completo (Inox/Acrílico)", 0, 1f, "UN", null, "aerador.png"));
                produtosPassoAtual.add(new Produto("127784-7", "Filtro", "Filtro em Aço Inox Unidade Final c/ Dreno", 0, 1f, "UN", listaComposicaoFiltro, "filtro.png"));
                produtosPassoAtual.add(new Produto("ESP_128936-5", "Balão do Leite Inox", "Balão do Leite Inox 45Lts", 0, 1f, "UN", null, "balao-do-leite-inox.png"));
                produtosPassoAtual.add(new Produto("ESP_004696-5", "Balão do Leite Acrílico", "Balão do Leite Acrílico 45Lts", 0, 1f, "UN", null, "balao-do-leite-acrilico.png"));
                List<Produto> listaComposicaoTuboInox38mm = new ArrayList<Produto>();
                listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm", "Tampão de Borracha 40MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM", "Curva de Borracha 38/38MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM", "Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("131715-6", "Registro Borracha Borb 38mm", "Registro Borracha Borb 38mm (linha de água canaliz)", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("000472-3", "União Inox 38MM p/ Tubulação", "União Inox 38MM p/ Tubulação", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 1f, "Mt", listaComposicaoTuboInox38mm, "tubo-inox-38mm.png"));
                List<Produto> listaComposicaoTuboInox50mm = new ArrayList<Produto>();
                listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50MM p/ Tubulação 2''", 0, 2f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1f, "Mt", listaComposicaoTuboInox50mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboPVC = new ArrayList<Produto>();
                listaComposicaoTuboPVC.add(new Produto("130358-9", "Tampão PVC 50mm", "Tampão PVC 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC.add(new Produto("130360-0", "Curva PVC 50mm", "Curva PVC 50MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC.add(new Produto("130364-3", "Tee PVC Soldável 50mm", "Tee PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC.add(new Produto("130368-6", "Luva PVC Soldável 50mm", "Luva PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130356-2", "Tubo PVC 50mm", "Tubo PVC 50mm", 0, 1f, "Mt", listaComposicaoTuboPVC, "tubo-pvc.png"));
                // One more than quantConjuntos: quantConjuntos = 4 gives 5. The matching entradas
                // and tomadas in the other branch follow the same rule.
                produtosPassoAtual.add(new Produto("002485-6", "Entradas de Leite Inox 180° 50mm", "Tomada Inox de Leite (180°)", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("002486-4", "Tomada de água Inox Reta 38mm", "Tomada Inox de Água", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));
                List<Produto> listaComposicaoLavadorPeDeGalinha = new ArrayList<Produto>();
                // Two of these per Lavador pé de galinha: quantConjuntos = 4 gives 8, against the
                // 4 lavadores in the entry below.
                listaComposicaoLavadorPeDeGalinha.add(new Produto("001615-2", "Abraçadeira 14MM (16-27MM)", "Abraçadeira 14MM (16-27MM)", 0, 2 * quantConjuntos, "UN", null, ""));
                produtosPassoAtual.add(new Produto("000408-1", "Lavador pé de galinha montado", "Lavador pé de galinha montado", 0, quantConjuntos, "UN", listaComposicaoLavadorPeDeGalinha, "lavador-pe-de-galinha.png"));
                produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal", "Suporte Universal c/ 50cm de Tubo Galvanizado 1/2", 0, 1f, "UN", null, "suporte-universal.png"));
                produtosPassoAtual.add(new Produto("129013-4", "Abraçadeira Injetada p/ Tubulação 38MM", "Abraçadeira Injetada p/ Tubulação 38MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129016-9", "Abraçadeira Injetada p/ Tubulação 50MM", "Abraçadeira Injetada p/ Tubulação 50MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                // The 60MM and 75MM abraçadeiras start at 0, unlike the 38MM and 50MM ones at 1.
                // The other branch uses the same split.
                produtosPassoAtual.add(new Produto("129014-2", "Abraçadeira Injetada p/ Tubulação 60MM", "Abraçadeira Injetada p/ Tubulação 60MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129015-0", "Abraçadeira Injetada p/ Tubulação 75MM", "Abraçadeira Injetada p/ Tubulação 75MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));

                produtosPassoAtual.add(new Produto("004208-0", "Comando Simples", "Caixa de Comando Canalizada Taura", 0, 1f, "UN", null, "caixa-de-comando-canalizada-taura.png"));
                produtosPassoAtual.add(new Produto("005040-7", "Motor Aberto", "Motor 1/2CV Mono-220/127 Aberto Eixo Inox", 0, 1f, "UN", null, "motor-aberto.png"));
                produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));
                produtosPassoAtual.add(new Produto("000162-7", "Mangueira Sanfonada 1''", "Mangueira Sanfonada 1''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));

                listaComposicaoContencao.add(new Produto("002943-2", "Fechamento em V", "Fechamento em V", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003210-7", "Escada de Fosso com 2 Degraus", "Escada de Fosso com 2 Degraus", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003218-2", "Escada de Fosso com 3 Degraus", "Escada de Fosso com 3 Degraus", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128050-3", "Contenção 2x2 Normal", "Contenção 2x2 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002334-5", "Contenção 2x3 Normal", "Contenção 2x3 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003488-6", "Contenção 2x4 Normal", "Contenção 2x4 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003398-7", "Contenção 2x5 Normal", "Contenção 2x5 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002177-6", "Contenção 2x6 Normal", "Contenção 2x6 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004523-3", "Contenção 2x7 Normal", "Contenção 2x7 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003038-4", "Contenção 2x8 Normal", "Contenção 2x8 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("129387-7", "Contenção 2x9 Normal", "Contenção 2x9 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("127565-8", "Contenção 2x10 Normal", "Contenção 2x10 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130153-5", "Contenção 2x11 Normal", "Contenção 2x11 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130154-3", "Contenção 2x12 Normal", "Contenção 2x12 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("001348-0", "Contenção 2x2 Especial", "Contenção 2x2 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004511-0", "Contenção 2x3 Especial", "Contenção 2x3 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004304-4", "Contenção 2x4 Especial", "Contenção 2x4 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004371-0", "Contenção 2x5 Especial", "Contenção 2x5 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("005199-3", "Contenção 2x6 Especial", "Contenção 2x6 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130149-7", "Contenção 2x7 Especial", "Contenção 2x7 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004373-7", "Contenção 2x8 Especial", "Contenção 2x8 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130150-0", "Contenção 2x9 Especial", "Contenção 2x9 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003557-2", "Contenção 2x10 Especial", "Contenção 2x10 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130151-9", "Contenção 2x11 Especial", "Contenção 2x11 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130152-7", "Contenção 2x12 Especial", "Contenção 2x12 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
//FIM TAURA
            } else {
                // The !soAutomacao test must stay first. It short-circuits, so get(1) is not read
                // in automation-only mode. Otherwise produtosSelecionados needs at least two
                // entries, or get(1) throws and the catch aborts the whole list. This check must
                // also run before every composition below that reads isLinhaBaixa.
                if (!soAutomacao && produtosSelecionados.get(1).getCodigo().equals("LB")) {
                    isLinhaBaixa = true;
                }
//CANALIZADA
                produtosPassoAtual.add(new Produto("004208-0", "Comando Simples", "Caixa de Comando Canalizada Taura", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003512-2", "Comando Completo", "Caixa de Comando Canalizada Plus Completa", 0, 1f, "UN", null, ""));
                // Shared by both 45Lts balões; the 65Lts ones get no composition. Its União Inox
                // 75mm starts at 0.
                List<Produto> listaComposicaoBalao45 = new ArrayList<Produto>();
                listaComposicaoBalao45.add(new Produto("ESP_128140-2", "União Inox 75mm", "União Inox 75MM p/ Tubulação Completa", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("ESP_128936-5", "Balão do Leite Inox 45Lts", "", 0, 1f, "UN", listaComposicaoBalao45, "balao-do-leite-inox.png"));
                produtosPassoAtual.add(new Produto("ESP_128937-3", "Balão do Leite Inox 65Lts", "", 0, 1f, "UN", null, "balao-do-leite-inox.png"));
                produtosPassoAtual.add(new Produto("ESP_004696-5", "Balão do Leite Acrílico 45Lts", "", 0, 1f, "UN", listaComposicaoBalao45, "balao-do-leite-acrilico.png"));
                produtosPassoAtual.add(new Produto("ESP_128938-1", "Balão do Leite Acrílico 65Lts", "", 0, 1f, "UN", null, "balao-do-leite-acrilico.png"));
                List<Produto> listaComposicaoTuboInox38mm = new ArrayList<Produto>();
                // Linha baixa doubles this tampão to 2. The other items of this tubo keep the same
                // quantities either way.
                if (isLinhaBaixa) {
                    listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm", "Tampão de Borracha 40MM", 0, 2f, "UN", null, ""));
                } else {
                    listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm", "Tampão de Borracha 40MM", 0, 1f, "UN", null, ""));
                }
                listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM", "Curva de Borracha 38/38MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM", "Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("131715-6", "Registro Borracha Borb 38mm", "Registro Borracha Borb 38mm (linha de água canaliz)", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox38mm.add(new Produto("000472-3", "União Inox 38MM p/ Tubulação", "União Inox 38MM p/ Tubulação", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 1f, "Mt", listaComposicaoTuboInox38mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboInox50mm = new ArrayList<Produto>();
                // The 50mm tampão follows the same doubling in linha baixa.
                if (isLinhaBaixa) {
                    listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 2f, "UN", null, ""));
                } else {
                    listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 1f, "UN", null, ""));
                }
                listaComposicaoTuboInox50mm.add(new Produto("000018-3", "Curva de Borracha 50/50MM", "Curva de Borracha 50/50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("001613-6", "Abraçadeira 51MM (51-70MM) p/curva 50MM", "Abraçadeira 51MM (51-70MM) p/curva 50MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("129504-7", "Adaptador Nylon 50MM", "Adaptador Nylon 50MM", 0, 2f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("002619-0", "Registro Metal Zincado 50MM", "Registro Metal Zincado 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("129505-5", "Ponteira p/ Registro Metal 50MM", "Ponteira p/ Registro Metal 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mm.add(new Produto("000473-1", "União Inox 50MM p/ Tubulação 2''", "União Inox 50MM p/ Tubulação 2''", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1f, "Mt", listaComposicaoTuboInox50mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboInox63mm = new ArrayList<Produto>();
                listaComposicaoTuboInox63mm.add(new Produto("ESP_128939-0", "Tampão de Borracha 63,5mm", "Tampão Nylon final de linha 63mm", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox63mm.add(new Produto("ESP_004881-0", "União Inox 60mm", "União Inox 60MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128813-0", "Tubo Inox 63,5mm", "Tubo Inox 63,5mm", 0, 1f, "Mt", listaComposicaoTuboInox63mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboInox75mm = new ArrayList<Produto>();
                listaComposicaoTuboInox75mm.add(new Produto("ESP_000224-0", "Tampão de Borracha 75mm", "Tampão Nylon final de linha 75mm", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox75mm.add(new Produto("ESP_128140-2", "União Inox 75mm", "União Inox 75MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128799-0", "Tubo Inox 75mm", "Tubo Inox 75mm", 0, 1f, "Mt", listaComposicaoTuboInox75mm, "tubo-inox.png"));
                List<Produto> listaComposicaoTuboPVC50mm = new ArrayList<Produto>();
                listaComposicaoTuboPVC50mm.add(new Produto("130358-9", "Tampão PVC 50mm", "Caps PVC 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC50mm.add(new Produto("130360-0", "Curva PVC 50mm", "Curva PVC 50MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC50mm.add(new Produto("130364-3", "Tee PVC Soldável 50mm", "Tee PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC50mm.add(new Produto("130368-6", "Luva PVC Soldável 50mm", "Luva PVC Soldável 50MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130356-2", "Tubo PVC 50mm", "Tubo PVC 50mm", 0, 1f, "Mt", listaComposicaoTuboPVC50mm, "tubo-pvc.png"));
                List<Produto> listaComposicaoTuboPVC60mm = new ArrayList<Produto>();
                listaComposicaoTuboPVC60mm.add(new Produto("001324-2", "Tampão PVC 60mm", "Caps PVC 60MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC60mm.add(new Produto("003607-2", "Curva PVC 60mm", "Curva PVC 60MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC60mm.add(new Produto("001519-9", "Tee PVC Soldável 60mm", "Tee PVC Soldável 60MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC60mm.add(new Produto("002540-2", "Luva PVC Soldável 60mm", "Luva PVC Soldável 60MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("004253-6", "Tubo PVC 60mm", "Tubo PVC 60mm", 0, 1f, "Mt", listaComposicaoTuboPVC60mm, "tubo-pvc.png"));
                List<Produto> listaComposicaoTuboPVC75mm = new ArrayList<Produto>();
                listaComposicaoTuboPVC75mm.add(new Produto("130359-7", "Tampão PVC 75mm", "Caps PVC 75MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC75mm.add(new Produto("130361-9", "Curva PVC 75mm", "Curva PVC 75MM", 0, 7f, "UN", null, ""));
                listaComposicaoTuboPVC75mm.add(new Produto("130365-1", "Tee PVC Soldável 75mm", "Tee PVC Soldável 75MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboPVC75mm.add(new Produto("130369-4", "Luva PVC Soldável 75mm", "Luva PVC Soldável 75MM", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 1f, "Mt", listaComposicaoTuboPVC75mm, "tubo-pvc.png"));
                produtosPassoAtual.add(new Produto("002485-6", "Entradas de Leite Inox 180° 50mm", "Tomada Inox de Leite (180º) 50mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("128942-0", "Entradas de Leite Inox 180° 63,5mm", "Tomada Inox de Leite (180º) 63mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("128943-8", "Entradas de Leite Inox 180° 75mm", "Tomada Inox de Leite (180º) 75mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));
                produtosPassoAtual.add(new Produto("002486-4", "Tomada de água Inox Reta 38mm", "Tomada Inox de água Reta 38mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));
                produtosPassoAtual.add(new Produto("128944-6", "Tomada de água Inox Reta 50mm", "Tomada Inox de água Reta 50mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));
                List<Produto> listaComposicaoLavadorPeDeGalinha = new ArrayList<Produto>();
                listaComposicaoLavadorPeDeGalinha.add(new Produto("001615-2", "Abraçadeira 14MM (16-27MM)", "Abraçadeira 14MM (16-27MM)", 0, 2 * quantConjuntos, "UN", null, ""));
                produtosPassoAtual.add(new Produto("000408-1", "Lavador pé de galinha montado", "Lavador pé de galinha montado", 0, quantConjuntos, "UN", listaComposicaoLavadorPeDeGalinha, ""));
                produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal", "Suporte Universal c/ 25cm de Tubo Galvanizado 1/2", 0, 1f, "UN", null, "suporte-universal.png"));
                produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal", "Suporte Universal c/ 25cm de Tubo Galvanizado 1/2", 0, 1f, "UN", null, "suporte-universal.png"));
                produtosPassoAtual.add(new Produto("129013-4", "Abraçadeira Injetada p/ Tubulação 38MM", "Abraçadeira Injetada p/ Tubulação 38MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129016-9", "Abraçadeira Injetada p/ Tubulação 50MM", "Abraçadeira Injetada p/ Tubulação 50MM", 0, 1f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129014-2", "Abraçadeira Injetada p/ Tubulação 60MM", "Abraçadeira Injetada p/ Tubulação 60MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));
                produtosPassoAtual.add(new Produto("129015-0", "Abraçadeira Injetada p/ Tubulação 75MM", "Abraçadeira Injetada p/ Tubulação 75MM", 0, 0f, "UN", null, "abracadeira-injetada.png"));

                // These have no unit, no composition and no image. "LB" must match the code
                // compared against produtosSelecionados.get(1) above; changing one without the
                // other stops isLinhaBaixa from being set.
                produtosPassoAtual.add(new Produto("LM", "Linha Média", "Linha Média", 0, 1f, "", null, ""));
                produtosPassoAtual.add(new Produto("LB", "Linha Baixa", "Linha Baixa", 0, 1f, "", null, ""));
                List<Produto> listaComposicaoTuboInox50mmLeite = new ArrayList<Produto>();
                listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm", "Tampão de Borracha 50MM", 0, 1f, "UN", null, ""));
                listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50MM p/ Tubulação 2''", 0, 1f, "UN", null, ""));
                // This is a second entry with code 003517-3, beside the one above, with only
                // tampão and união in its composition. The code alone does not identify an entry
                // in this list.
                produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1f, "Mt", listaComposicaoTuboInox50mmLeite, "tubo-inox.png"));
                // Linha baixa sets 2 Mt of the 1 1/2'' mangueira instead of 1. The 1'' mangueira
                // stays at 1 either way.
                if (isLinhaBaixa) {
                    produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''", 0, 2f, "Mt", null, "mangueira-sanfonada.png"));
                } else {
                    produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));
                }
                produtosPassoAtual.add(new Produto("000162-7", "Mangueira Sanfonada 1''", "Mangueira Sanfonada 1''", 0, 1f, "Mt", null, "mangueira-sanfonada.png"));

                listaComposicaoContencao.add(new Produto("002943-2", "Fechamento em V", "Fechamento em V", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003210-7", "Escada de Fosso com 2 Degraus", "Escada de Fosso com 2 Degraus", 0, 0f, "UN", null, ""));
                listaComposicaoContencao.add(new Produto("003218-2", "Escada de Fosso com 3 Degraus", "Escada de Fosso com 3 Degraus", 0, 0f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("128050-3", "Contenção 2x2 Normal", "Contenção 2x2 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002334-5", "Contenção 2x3 Normal", "Contenção 2x3 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003488-6", "Contenção 2x4 Normal", "Contenção 2x4 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003398-7", "Contenção 2x5 Normal", "Contenção 2x5 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("002177-6", "Contenção 2x6 Normal", "Contenção 2x6 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004523-3", "Contenção 2x7 Normal", "Contenção 2x7 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003038-4", "Contenção 2x8 Normal", "Contenção 2x8 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("129387-7", "Contenção 2x9 Normal", "Contenção 2x9 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("127565-8", "Contenção 2x10 Normal", "Contenção 2x10 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130153-5", "Contenção 2x11 Normal", "Contenção 2x11 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130154-3", "Contenção 2x12 Normal", "Contenção 2x12 Normal", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("001348-0", "Contenção 2x2 Especial", "Contenção 2x2 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004511-0", "Contenção 2x3 Especial", "Contenção 2x3 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004304-4", "Contenção 2x4 Especial", "Contenção 2x4 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004371-0", "Contenção 2x5 Especial", "Contenção 2x5 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("005199-3", "Contenção 2x6 Especial", "Contenção 2x6 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130149-7", "Contenção 2x7 Especial", "Contenção 2x7 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("004373-7", "Contenção 2x8 Especial", "Contenção 2x8 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130150-0", "Contenção 2x9 Especial", "Contenção 2x9 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("003557-2", "Contenção 2x10 Especial", "Contenção 2x10 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130151-9", "Contenção 2x11 Especial", "Contenção 2x11 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("130152-7", "Contenção 2x12 Especial", "Contenção 2x12 Especial", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
//FIM CANALIZADA
            }

//TODOS
            produtosPassoAtual.add(new Produto("130483-6", "Válvula da Retrolavagem Canalizada/Transferidor", "Válvula da Retrolavagem Canalizada/Transferidor", 0, 0f, "UN", null, ""));
            List<Produto> listaComposicaoValvula = new ArrayList<Produto>();
            listaComposicaoValvula.add(new Produto("ESP_001374-9", "Colar Tomada 50mm X 1/2''", "Colar Tomada 50mm X 1/2''", 0, 0f, "UN", null, ""));
            listaComposicaoValvula.add(new Produto("ESP_127900-9", "Colar Tomada 60mm X 1/2''", "Colar Tomada 60mm X 1/2''", 0, 0f, "UN", null, ""));
            listaComposicaoValvula.add(new Produto("ESP_127460-0", "Colar Tomada 75mm X 1/2''", "Colar Tomada 75mm X 1/2''", 0, 0f, "UN", null, ""));
            listaComposicaoValvula.add(new Produto("002660-3", "Nípel de 1/2''", "Nípel de 1/2''", 0, 1f, "UN", null, ""));
            // The válvula's composition holds one colar for each tube size (50, 60 and 75mm) at 0,
            // plus one nípel at 1.
            produtosPassoAtual.add(new Produto("ESP_003673-0", "Válvula Lábios Grandes", "Válvula Lábios Grandes", 0, 0f, "UN", listaComposicaoValvula, ""));
            produtosPassoAtual.add(new Produto("128443-6", "Gancho Inox p/ Mangueira do Leite Can/Resfr", "Gancho Inox p/ Mangueira do Leite Can/Resfr", 0, 0f, "UN", null, ""));

            // The non-Taura tail adds the filtro de linha, the 2'' mangueira, the lavador com vela
            // and, outside automation-only, the Unidade Final PLUS entries. The Taura tail in the
            // else adds only the lavador and the Auto-Sustentável contenções.
            if (!isTauraSelected) {
                List<Produto> listaComposicaoFiltroLinha = new ArrayList<Produto>();
                listaComposicaoFiltroLinha.add(new Produto("004253-6", "Tubo PVC 60mm", "Tubo PVC 60mm", 0, 0f, "Mt", null, ""));
                listaComposicaoFiltroLinha.add(new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 0f, "Mt", null, ""));
                listaComposicaoFiltroLinha.add(new Produto("130359-7", "Caps PVC 75mm", "Caps PVC 75mm", 0, 2f, "UN", null, ""));
                listaComposicaoFiltroLinha.add(new Produto("130369-4", "Luva Sold Irriga LF 75mm", "Luva Sold Irriga LF 75mm", 0, 1f, "UN", null, ""));
                // Defaults to 2. Inside, both PVC tubes start at 0 Mt while two caps and one luva
                // are set.
                produtosPassoAtual.add(new Produto("130208-6", "Filtro de Linha", "Filtro de Linha", 0, 2f, "UN", listaComposicaoFiltroLinha, ""));

                // Same 2-versus-1 rule as the 1 1/2'' mangueira above.
                if (isLinhaBaixa) {
                    produtosPassoAtual.add(new Produto("001070-7", "Mangueira Sanfonada 2''", "Mangueira Sanfonada 2''", 0, 2f, "Mt", null, ""));
                } else {
                    produtosPassoAtual.add(new Produto("001070-7", "Mangueira Sanfonada 2''", "Mangueira Sanfonada 2''", 0, 1f, "Mt", null, ""));
                }

                List<Produto> listaComposicaoLavadorVela = new ArrayList<Produto>();
                // In linha baixa the per-set items get quantConjuntos + 3 + 3 (quantConjuntos = 4
                // gives 10). The fixed items are doubled: 10 MT of vácuo, 12 of each abraçadeira,
                // 6 curvas, 6 MT of tubo and 2 uniões. The injetadas 38mm and 50mm also become
                // quantConjuntos + 6 instead of a fixed 3.
                if (isLinhaBaixa) {
                    listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½", "Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000159-7", "Mangueira de vácuo", "Mangueira de vácuo", 0, 10f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 12f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 6f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 2f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 12f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0, quantConjuntos + 3 + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 6f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 2f, "UN", null, ""));
                } else {
                    // Otherwise the per-set items get quantConjuntos + 3 (quantConjuntos = 4 gives
                    // 7). The fixed items are half the linha baixa amounts, and the injetadas stay
                    // at a fixed 3.
                    listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½", "Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000159-7", "Mangueira de vácuo", "Mangueira de vácuo", 0, 5f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 3f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 1f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 6f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm", 0, 3f, "UN", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 3f, "MT", null, ""));
                    listaComposicaoLavadorVela.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 1f, "UN", null, ""));
                }
                // Added for every non-Taura setup with quantity quantConjuntos; only its
                // composition changes with isLinhaBaixa.
                produtosPassoAtual.add(new Produto("130514-0", "Lavador com Vela Linha Baixa", "Lavador com Vela Linha Baixa", 0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));

                // These reuse listaComposicaoContencao as filled in whichever branch ran above.
                produtosPassoAtual.add(new Produto("131144-1", "Contenção 2x4 Auto-Sustentável", "Contenção 2x4 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131145-0", "Contenção 2x5 Auto-Sustentável", "Contenção 2x5 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131078-0", "Contenção 2x6 Auto-Sustentável", "Contenção 2x6 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131146-8", "Contenção 2x7 Auto-Sustentável", "Contenção 2x7 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131147-6", "Contenção 2x8 Auto-Sustentável", "Contenção 2x8 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131077-1", "Contenção 2x10 Auto-Sustentável", "Contenção 2x10 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131148-4", "Contenção 2x11 Auto-Sustentável", "Contenção 2x11 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131076-3", "Contenção 2x12 Auto-Sustentável", "Contenção 2x12 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131149-2", "Contenção 2x16 Auto-Sustentável", "Contenção 2x16 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                // This entry has a non-numeric code and no composition, unlike the catalogue
                // contenções above.
                produtosPassoAtual.add(new Produto("CONTEXIST", "Contenção já existente", "Contenção já existente", 0, 1f, "UN", null, "contencao.png"));

                // Only reached for non-Taura setups that are not automation-only.
                // produtosSelecionados.get(0) must have a composition of at least eight entries; a
                // shorter one throws IndexOutOfBoundsException, which the catch below turns into
                // the error dialog after part of the list has been built.
                if (!soAutomacao) {
                    ((Produto) produtosSelecionados.get(0).getComposicao().get(6)).setQuantSolicitada(1f);
                    ((Produto) produtosSelecionados.get(0).getComposicao().get(7)).setQuantSolicitada(0f);
                    // The two edits above run before any of the eight PLUS entries is built from
                    // getComposicao() of that same selected product, so entry 6 is at 1 and entry
                    // 7 at 0 when each of them is created.
                    produtosPassoAtual.add(new Produto("002674-3", "Unidade Final PLUS Acrilico 45lts - 50MM", "Máquina de Ordenhar Plus Acrilico 45lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131238-3", "Unidade Final PLUS Acrilico 45lts - 75MM", "Máquina de Ordenhar Plus Acrilico 45lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("130554-9", "Unidade Final PLUS Acrilico 60lts - 50MM", "Máquina de Ordenhar Plus Acrilico 60lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("130119-5", "Unidade Final PLUS Acrilico 60lts - 75MM", "Máquina de Ordenhar Plus Acrilico 60lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131236-7", "Unidade Final PLUS Inox 45lts - 50MM", "Máquina de Ordenhar Plus Inox 45lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131237-5", "Unidade Final PLUS Inox 45lts - 75MM", "Máquina de Ordenhar Plus Inox 45lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131239-1", "Unidade Final PLUS Inox 60lts - 50MM", "Máquina de Ordenhar Plus Inox 60lts - 50MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                    produtosPassoAtual.add(new Produto("131240-5", "Unidade Final PLUS Inox 60lts - 75MM", "Máquina de Ordenhar Plus Inox 60lts - 75MM", 0, 1f, "UN", produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
                }
            } else {
//TAURA
                List<Produto> listaComposicaoLavadorVela = new ArrayList<Produto>();
                // The Taura lavador uses the non-linha-baixa amounts for the 38mm items and has no
                // 50mm items. isLinhaBaixa is not consulted on this path.
                listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½", "Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 6f, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("000159-7", "Mangueira de vácuo", "Mangueira de vácuo", 0, 5f, "MT", null, ""));
                listaComposicaoLavadorVela.add(new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, 3f, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm", 0, 3f, "UN", null, ""));
                listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 3f, "MT", null, ""));
                listaComposicaoLavadorVela.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 1f, "UN", null, ""));
                produtosPassoAtual.add(new Produto("130514-0", "Lavador com Vela Linha Baixa", "Lavador com Vela Linha Baixa", 0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));

                produtosPassoAtual.add(new Produto("131144-1", "Contenção 2x4 Auto-Sustentável", "Contenção 2x4 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131145-0", "Contenção 2x5 Auto-Sustentável", "Contenção 2x5 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131078-0", "Contenção 2x6 Auto-Sustentável", "Contenção 2x6 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131146-8", "Contenção 2x7 Auto-Sustentável", "Contenção 2x7 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131147-6", "Contenção 2x8 Auto-Sustentável", "Contenção 2x8 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131077-1", "Contenção 2x10 Auto-Sustentável", "Contenção 2x10 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131148-4", "Contenção 2x11 Auto-Sustentável", "Contenção 2x11 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131076-3", "Contenção 2x12 Auto-Sustentável", "Contenção 2x12 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("131149-2", "Contenção 2x16 Auto-Sustentável", "Contenção 2x16 Auto-Sustentável", 0, 1f, "UN", listaComposicaoContencao, "contencao.png"));
                produtosPassoAtual.add(new Produto("CONTEXIST", "Contenção já existente", "Contenção já existente", 0, 1f, "UN", null, "contencao.png"));
            }
//FIM TODOS
        } catch (Exception e) {
            // Any failure while building lands here, such as an index error on
            // produtosSelecionados or its composition. The trace is printed first, on the current
            // thread, so it is kept even if the dialog below never appears.
            e.printStackTrace();
            // The dialog, the reset and the dispose run later on the Swing event thread. Until
            // that Runnable runs, produtosPassoAtual still holds the partially built list.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // e is effectively final, which is what lets the anonymous Runnable read it.
                    // getMessage() may return null, in which case the text shows "null".
                    JOptionPane.showMessageDialog(null, "Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", "ERRO", JOptionPane.ERROR_MESSAGE);
                    // After this runs, readers of produtosPassoAtual see null rather than an empty
                    // or partial list.
                    produtosPassoAtual = null;
                    // dialogCarregando is disposed unconditionally, so it has to be set whenever
                    // this method can fail.
                    dialogCarregando.dispose();
                }
            });
        }
    }
}

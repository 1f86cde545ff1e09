package ferramentas;

/**
 * Validação do CNPJ pelos dígitos verificadores; aceita o texto com máscara (##.###.###/####-##).
 */
public class ValidaCNPJ {

    public boolean validarCNPJ(String cnpj) {
        if (cnpj == null) return false;
        String d = cnpj.replaceAll("\\D", "");
        if (d.length() != 14 || d.chars().distinct().count() == 1) return false;
        return digito(d, 12) == d.charAt(12) - '0' && digito(d, 13) == d.charAt(13) - '0';
    }

    //DIGITO VERIFICADOR CALCULADO SOBRE OS 'n' PRIMEIROS DIGITOS (PESOS 2 A 9, DA DIREITA PARA A ESQUERDA)
    private int digito(String d, int n) {
        int soma = 0, peso = 2;
        for (int i = n - 1; i >= 0; i--) {
            soma += (d.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }
}

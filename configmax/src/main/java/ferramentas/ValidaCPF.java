package ferramentas;

/**
 * Validação do CPF pelos dígitos verificadores; aceita o texto com máscara (###.###.###-##).
 */
public class ValidaCPF {

    public boolean validarCPF(String cpf) {
        if (cpf == null) return false;
        String d = cpf.replaceAll("\\D", "");
        if (d.length() != 11 || d.chars().distinct().count() == 1) return false;
        return digito(d, 9) == d.charAt(9) - '0' && digito(d, 10) == d.charAt(10) - '0';
    }

    //DIGITO VERIFICADOR CALCULADO SOBRE OS 'n' PRIMEIROS DIGITOS (PESOS n+1 ATE 2)
    private int digito(String d, int n) {
        int soma = 0;
        for (int i = 0; i < n; i++) soma += (d.charAt(i) - '0') * (n + 1 - i);
        int resto = (soma * 10) % 11;
        return resto == 10 ? 0 : resto;
    }
}

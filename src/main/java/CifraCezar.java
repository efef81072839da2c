/**
 * Classe responsável pela lógica de codificação e decodificação da cifra de cezar
 */
public class CifraCezar {

    /**
     * Only these 26 uppercase letters are shifted; lowercase input is looked up through
     * toUpperCase, and any other character, such as an accented letter or digit, gets index -1 and
     * is copied unchanged.
     */
    private final String alfabeto = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public String codificar(String texto, int chave) {
        StringBuilder textoCodificado = new StringBuilder();

        // An empty text yields an empty string.
        if (!texto.isEmpty()) {

            int indexAtual;
            char caractereAtual;
            int tamanho = texto.length();
            boolean maiusculo;
            for (int i = 0; i < tamanho; i++) {

                // A newline is copied as is; when it is the last character it falls to the else
                // branch, where indexOf gives -1 and it is still copied unchanged.
                if (tamanho > i + 1 && texto.substring(i, i + 1).equals("\n")) {
                    textoCodificado.append("\n");
                } else {
                    caractereAtual = texto.charAt(i);

                    indexAtual =
                            this.alfabeto.indexOf(Character
                                    .toUpperCase(caractereAtual));
                    maiusculo = Character.isUpperCase(caractereAtual);

                    // Caso não seja um caractere do alfabeto letra será apenas escrita
                    if (indexAtual == -1) {
                        textoCodificado.append(caractereAtual);
                    } else {
                        // Example with key 1: 'z' has index 25, which becomes 26 and wraps to 0,
                        // giving 'A', which is then lowercased to 'a' because the original was not
                        // uppercase.
                        caractereAtual =
                                this.alfabeto.charAt(getNovoIndice(indexAtual, chave));

                        // Caso o caractere seja minusculo, ele será escrito assim
                        if (!maiusculo) {
                            caractereAtual = Character.toLowerCase(caractereAtual);
                        }

                        textoCodificado.append(caractereAtual);
                    }
                }
            }
        }
        return textoCodificado.toString();
    }

    public String decodificar(String texto, int chave) {
        // Negating the key reverses the shift: decoding 'a' with key 1 gives index 0 - 1 = -1,
        // which wraps to 25, so 'z'.
        return codificar(texto, chave * -1);
    }

    /**
     * The result stays within 0..25 as long as indexAtual plus deslocamento is at least -26, since
     * only one alphabet length is added back; the spinner's 1..25 range keeps keys inside that
     * bound.
     */
    private int getNovoIndice(int indexAtual, int deslocamento) {
        deslocamento = indexAtual + deslocamento;
        if (deslocamento > 25) {
            // Example: index 25 with shift 25 gives 50, and 50 % 26 = 24, the letter 'Y'.
            deslocamento = deslocamento % this.alfabeto.length();
        } else if (deslocamento < 0) {
            deslocamento = deslocamento + this.alfabeto.length();
        }
        return deslocamento;
    }
}

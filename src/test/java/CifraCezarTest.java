/*
 * Checks CifraCezar against fixed strings. The cases are wrap-around at both ends of the alphabet,
 * case kept, other characters copied, decodificar undoing codificar with the same key, and empty
 * input.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CifraCezarTest {

    private final CifraCezar cifra = new CifraCezar();

    @Test
    public void voltaAoInicioDepoisDeZEAoFimAntesDeA() {
        assertEquals("ABC", this.cifra.codificar("XYZ", 3));
        // A negative key shifts backwards, so A minus 3 wraps round to X.
        assertEquals("XYZ", this.cifra.codificar("ABC", -3));
    }

    @Test
    public void mantemMinusculasECopiaOQueNaoEstaEntreAEZ() {
        // Key 1 turns a into b and B into C, while ç, é, digits, punctuation, spaces and newlines
        // pass through unchanged.
        assertEquals("bCd çé 9, !\nb\n", this.cifra.codificar("aBc çé 9, !\na\n", 1));
    }

    @Test
    public void decodificarDesfazCodificarETextoVazioDaVazio() {
        String texto = "Exemplo com chave 25, Zz!";
        assertEquals(texto, this.cifra.decodificar(this.cifra.codificar(texto, 25), 25));
        assertEquals("", this.cifra.codificar("", 5));
    }
}

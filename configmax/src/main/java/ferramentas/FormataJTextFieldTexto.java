package ferramentas;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento dos campos de texto do registro: guarda no máximo 'max' caracteres e passa o que é
 * digitado para maiúsculas.
 */
public class FormataJTextFieldTexto extends PlainDocument {

    private final int max;

    public FormataJTextFieldTexto(int max) {
        this.max = max;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) return;
        int cabe = max - getLength();
        if (cabe <= 0) return;
        if (str.length() > cabe) str = str.substring(0, cabe);
        super.insertString(offs, str.toUpperCase(), a);
    }
}

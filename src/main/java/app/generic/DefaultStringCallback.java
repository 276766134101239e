/*
 * Pretty-prints XML for the StringCallback interface with an identity Transformer, which parses
 * the input and writes it out again indented by INDENT spaces per level.
 */
package app.generic;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Indents XML text; text that does not parse as XML comes back unchanged.
 */
public class DefaultStringCallback implements StringCallback {

    private static final int INDENT = 4;

    @Override
    public String format(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            return xml;
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(INDENT));
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            // Breaks the line after the first '>', which ends the XML declaration when the
            // transformer writes one, so the root element starts on its own line.
            return out.toString().replaceFirst(">", ">\n");
        } catch (Exception e) {
            return xml;
        }
    }
}

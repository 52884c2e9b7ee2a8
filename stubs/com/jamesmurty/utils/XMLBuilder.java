// Stand-in for the B4A XmlBuilder library's XMLBuilder (com.jamesmurty.utils), written from map2xml's calls; builds a DOM document.
package com.jamesmurty.utils;

import java.io.StringWriter;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLBuilder {
    private final Node node;

    public XMLBuilder() { node = null; }

    private XMLBuilder(Node node) { this.node = node; }

    private Document doc() { return node instanceof Document d ? d : node.getOwnerDocument(); }

    public static XMLBuilder create(String root) throws Exception {
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        return new XMLBuilder(d.appendChild(d.createElement(root)));
    }

    /**
     * Unlike java-xmlbuilder, which throws IllegalStateException when a child element is added
     * under an element that already holds non-whitespace text, this stub appends the element
     * anyway.
     */
    public XMLBuilder element(String name) { return new XMLBuilder(node.appendChild(doc().createElement(name))); }

    public XMLBuilder attribute(String name, String value) { ((Element) node).setAttribute(name, value); return this; }

    public XMLBuilder text(String value) { node.appendChild(doc().createTextNode(value)); return this; }

    public XMLBuilder up() { return new XMLBuilder(node.getParentNode()); }

    // The whole document as text, with the given transformer output properties.
    public String asString2(Map<?, ?> outputProperties) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        for (Map.Entry<?, ?> e : outputProperties.entrySet()) t.setOutputProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc()), new StreamResult(w));
        return w.toString();
    }
}

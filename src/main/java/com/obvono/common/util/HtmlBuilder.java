/*
 * Writes HTML markup into a caller's StringBuilder, or into a fresh one whose text is returned.
 * The class, id and body overloads put their values in an attribute map and pass it to the
 * map-based addElement, which writes the opening tag, the attributes and the body. The link and
 * script helpers write their fixed tags directly.
 */
package com.obvono.common.util;

import java.util.HashMap;
import java.util.Map;

import unnamed.HashUtils;

public class HtmlBuilder {		
	
	private HtmlBuilder(){};
		
	public static void addBr(StringBuilder sb){
		// The null body gives the self-closing form with no attributes.
		addElement(sb, "br", null);
	}
	
	public static void addElement(StringBuilder sb, String elementName, String klass, String id, String body){
		Map<String,String> attrs = new HashMap<String,String>();
		attrs.put("class", klass);
		attrs.put("id", id);
		addElement(sb, elementName, attrs, body);
	}
			
	public static void addLinkStyleElement(StringBuilder sb, String href){
		sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
		sb.append(href);
		sb.append("\"/>");
	}
		
	public static void addScriptElement(StringBuilder sb, String src){
		sb.append("<script src=\"");
		sb.append(src);
		sb.append("\"></script>");
	}
	
	public static String buildElement(String elementName, String klass, String body){
		StringBuilder sb = new StringBuilder();
		addElement(sb, elementName, klass, body);
		return sb.toString();
	}
	
	public static String buildElement(String elementName, String body){
		StringBuilder sb = new StringBuilder();
		addElement(sb, elementName, body);
		return sb.toString();
	}
	
	public static void addElement(StringBuilder sb, String elementName, String klass, String body){
		Map<String,String> attrs = new HashMap<String,String>();
		attrs.put("class", klass);
		addElement(sb, elementName, attrs, body);
	}
	
	public static void addElement(StringBuilder sb, String elementName, String body){
		addElement(sb, elementName, (Map<String,String>)null, body);
	}
		
	/**
	 * Attributes come out in the map's iteration order, so with a HashMap the order of class and
	 * id is not fixed. A null map adds none. A null body gives a self-closing tag, while an empty
	 * body gives separate open and close tags, e.g. ("p", null, "") yields <p></p>.
	 */
	public static void addElement(StringBuilder sb, String elementName, Map<String,String> attrs, String body){
		String attrsStr = "";
		if(attrs != null){
			for(String key : attrs.keySet()){
				attrsStr += " " + key + "=\"" + attrs.get(key) + "\"";
			}
		}
		if(body == null){
			HashUtils.appendAll(sb, "<", elementName, attrsStr, " />");			
		} else {
			HashUtils.appendAll(sb, "<", elementName, attrsStr, ">");
			HashUtils.appendAll(sb, body, "</", elementName, ">");		
		}
	}
	
}

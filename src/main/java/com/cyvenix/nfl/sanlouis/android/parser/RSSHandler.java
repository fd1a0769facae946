/*
 * SAX calls startElement, characters and endElement in document order. The handler collects text
 * in one shared buffer, fills the current Item from it, and adds the Item to the feed at its
 * closing tag.
 */
package com.cyvenix.nfl.sanlouis.android.parser;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.Vector;

/**
 * SAX handler for an RSS 2.0 feed. Only the title and link of each item are kept; the channel's
 * own title and link are outside any item and are skipped.
 */
public class RSSHandler extends DefaultHandler {
	public static class Item {
		/**
		 * An item without a title or link keeps this empty default and is never null.
		 */
		public String title = "";
		public String link = "";
	}

	public static class RssFeed {
		private Vector<Item> items = new Vector<Item>();

		public Vector<Item> getItems() {
			return items;
		}
	}

	private RssFeed feed = new RssFeed();
	private Item item;
	private StringBuffer text = new StringBuffer();

	public RssFeed getFeed() {
		return feed;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Clearing at every start tag keeps only the text of the innermost element. Characters may
		// arrive in several chunks, so they are appended.
		text.setLength(0);
		if (qName.equals("item"))
			item = new Item();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (item == null)
			return;
		if (qName.equals("title"))
			item.title = text.toString().trim();
		else if (qName.equals("link"))
			item.link = text.toString().trim();
		else if (qName.equals("item")) {
			feed.getItems().add(item);
			item = null;
		}
	}
}

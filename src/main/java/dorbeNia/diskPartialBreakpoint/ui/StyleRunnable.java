/*
 * Captures text and its style settings when built, so applying them to the shared
 * bitFlagQu.instance can be posted and run later.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class StyleRunnable implements Runnable{
	final String text;
	final int start;
	final boolean bold;
	final boolean italic;
	
	final String fontName;
	final String color;

	StyleRunnable(String text, int start, boolean bold, boolean italic, String fontName, String color){
		this.text = text;
		this.start = start;
		this.bold = bold;
		this.italic = italic;

		this.fontName = fontName;
		this.color = color;
	}
	
	@Override
	public void run() {
		// The instance is read at run time, not when the runnable is built.
		bitFlagQu.instance.applyStyle(text, start, bold, italic, fontName, color);
	}
}

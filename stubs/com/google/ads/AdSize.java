/*
 * Stand-in for AdSize of the old AdMob SDK (com.google.ads): the banner size only.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}

}

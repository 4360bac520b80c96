/*
 * Compares each int id in R's nested classes with the text of the R.java that aapt regenerates
 * from the manifest and res.
 */
package com.lorvanex.clean;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesEachResourceTheIdRHolds() throws Exception {
		// A nonzero aapt exit fails here, before target/R.java is read.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res", "-J", "target").inheritIO().start().waitFor());
		// Stripping all whitespace lets the field text match however aapt lays it out.
		String packed = Files.readString(Path.of("target/R.java")).replaceAll("\\s", "");
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields())
				if (field.getType() == int.class)
					assertTrue(field.getName(), packed.contains("int" + field.getName() + "=" + String.format(field.getInt(null) > 9 ? "0x%x;" : "%d;", field.getInt(null))));
		assertArrayEquals(new int[] { R.attr.adSize, R.attr.adSizes, R.attr.adUnitId }, R.styleable.AdsAttrs);
	}
}

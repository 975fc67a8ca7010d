/*
 * Plain JUnit tests of the natural order of Program and Video, both by date but in opposite
 * directions, and of Video.getHtmlLink, which maps a quality from 1 to 6 to the link field with
 * that number.
 */
package com.elvelin.tv.sports.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ModelTest {

	private static Program program(String title, long date) {
		return new Program("TF1", null, title, new Date(date), "", "", 0, 0, "direct", "Football", "", "", "", "");
	}

	private static Video video(String title, long date, String link6) {
		return new Video(title, "", new Date(date), "", "Football", "l1", "l2", "l3", "l4", "l5", link6);
	}

	@Test
	public void programsSortEarliestFirstAndVideosNewestFirst() {
		List<Program> programs = Arrays.asList(program("b", 2000), program("c", 3000), program("a", 1000));
		// Collections.sort uses compareTo, which orders Program earliest first: 1000, 2000, 3000
		// gives a, b, c.
		Collections.sort(programs);
		assertEquals("a", programs.get(0).getTitle());
		assertEquals("c", programs.get(2).getTitle());

		List<Video> videos = Arrays.asList(video("b", 2000, null), video("c", 3000, null), video("a", 1000, null));
		// Video reverses that order: c at 3000 comes first.
		Collections.sort(videos);
		assertEquals("c", videos.get(0).getTitle());
		assertEquals("a", videos.get(2).getTitle());
	}

	@Test
	public void eachQualityOfTheMenuGivesItsLink() {
		Video video = video("v", 0, "l6");
		for (int quality = 1; quality <= 6; quality++) {
			assertEquals("l" + quality, video.getHtmlLink(quality));
		}
		// Without a sixth link, quality 6 gives null.
		assertEquals(null, video("five links", 0, null).getHtmlLink(6));
	}
}

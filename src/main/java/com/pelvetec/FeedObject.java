package com.pelvetec;

/**
 * One league of the league list, as LivePageActivity.convertXML collects them.
 */
public class FeedObject {
}

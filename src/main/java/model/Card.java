package model;

import java.util.List;

/**
 * A study card. A mnemonic card pairs keywords[i] with values[i]; a flashcard holds a question and
 * its answer.
 */
public class Card {

    public String id;
    public String question;
    public String answer;
    public List<String> keywords;
    public List<String> values;
}

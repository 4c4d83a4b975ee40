package com.privatra.abdulaziz.interviewquestions.models;

/**
 * One section node of the database, filled through the no-arg constructor and the setters.
 */
public class Section {
    private int id;
    private String title;
    private int questionsNumber;

    public Section() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQuestionsNumber() {
        return questionsNumber;
    }

    public void setQuestionsNumber(int questionsNumber) {
        this.questionsNumber = questionsNumber;
    }
}

package com.privatra.abdulaziz.interviewquestions.models;

/**
 * One question node of the database. The property names are the node's keys, so the database
 * client fills it through the no-arg constructor and the setters.
 */
public class Question {
    private int sort;
    private String category;
    private String question;
    private String answer;
    private String imageUrl;

    public Question() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

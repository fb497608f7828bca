package com.nortalor.cyranix.models;

/**
 * One arena badge in the all-gems list: its name, badge image key, whether it is won, and the task
 * reached in the arena that is in progress.
 */
public class AllGemsData {
    private String name;
    private String image;
    private boolean completed;
    private int progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

/*
 * Serializable holder for two ints, a total count and an id, each with a plain setter and getter
 * and defaulting to 0.
 */
package com.telravan.jzb.entity;

import java.io.Serializable;

public class CommitCommentEntity implements Serializable {

    private int totalCommits;
    private int commitId;

    public void setCommitId(int commitId) {
        this.commitId = commitId;
    }

    public void setTotalCommits(int totalCommits) {
        this.totalCommits = totalCommits;
    }

    public int getTotalCommits() {
        return totalCommits;
    }

    public int getCommitId() {
        return commitId;
    }

}

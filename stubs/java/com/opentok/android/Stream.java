// Stand-in for an OpenTok stream (one participant's audio/video in a session), as the stand-in server reports it.
package com.opentok.android;

public class Stream {

    private final String streamId;
    private final Connection connection;

    Stream(String streamId, Connection connection) {
        this.streamId = streamId;
        this.connection = connection;
    }

    public String getStreamId() {
        return streamId;
    }

    public Connection getConnection() {
        return connection;
    }
}

package ixvirio.togyah.app.newDesign.videos.models;

import org.parceler.Parcel;

import java.io.Serializable;

/** The stream resolutions a video offers; nothing reads them yet, the video only carries them. */
@Parcel
public class Resolutions implements Serializable {
}

package com.example.photopicker.shell.service

/**
 * One album of the picker: a media bucket (4096 holds all images) with the name and cover taken
 * from its newest image and the number of its images.
 */
class Album(val bucketID: Int, var name: String = "") {
    var coverPath: String = ""
    var count: Int = 0
}

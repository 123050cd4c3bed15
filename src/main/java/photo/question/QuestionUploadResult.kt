package photo.question

/**
 * 题目上传后的回传
 */
data class QuestionUploadResult(val result:Boolean,val tosKey:String?,val width:Int?,val height:Int?,val errCode:Int?)

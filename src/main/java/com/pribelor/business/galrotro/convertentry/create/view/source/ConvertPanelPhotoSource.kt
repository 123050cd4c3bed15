/*
 * Shows picked photos as a horizontal strip of 78dp thumbnails followed by an add tile, and
 * scrolls toward the end whenever the list grows. ConvertPanelPhotoSource owns the scroll state
 * and a remembered previous count. Each PhotoSourceItem hosts a platform ImageView and passes it
 * to the thumbnail helper once the view exists. Adding and deleting are only reported through
 * onAddClick and onDeleteClick(path), so the caller must change imagePaths for the strip to
 * change.
 */
package com.pribelor.business.galrotro.convertentry.create.view.source

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.renvenia.android.h.intelligence.R
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.ui_standard.thumbnail.GauthThumbnailUtils
import java.lang.ref.WeakReference
import uistandard.UIStandardColor

/**
 * Color.Unspecified leaves the drawable's own colors untinted.
 */
val deletePhotoIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ui_standard_button_close_src),
        contentDescription = "Delete",
        tint = Color.Unspecified,
    )
}

@Composable
fun ConvertPanelPhotoSource(
    modifier: Modifier = Modifier,
    imagePaths: List<String>,
    onAddClick: () -> Unit,
    onDeleteClick: (String) -> Unit
) {
    val listState = rememberLazyListState()
    
    // 记录上一次的图片数量，用于检测新增
    var previousSize by remember { mutableStateOf(0) }
    val currentSize = imagePaths.size
    
    // 判断是否有新图片添加
    LaunchedEffect(currentSize) {
        // The effect restarts only when the count changes, and the add tile is the last index.
        // Growing from 2 to 3 paths scrolls to index 3, the add tile, which keeps the newest photo
        // in view. Because previousSize starts at 0, the first composition with any photos also
        // scrolls. A shrink only updates the stored count.
        if (currentSize > previousSize) {
            listState.animateScrollToItem(currentSize) 
        }
        // This line runs after the suspending scroll returns. If the count changes again
        // mid-scroll, the effect is cancelled before reaching it, so the next run still compares
        // against the older count.
        previousSize = currentSize
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each path is its own item key, so paths must be distinct, because lazy lists reject
        // duplicate keys. A thumbnail also keeps its remembered state when other items are
        // inserted or removed before it.
        items(
            count = imagePaths.size,
            key = { index -> imagePaths[index] }
        ) { index ->
            val imagePath = imagePaths[index]
            // The delete lambda captures this item's path, so onDeleteClick receives the path
            // rather than an index.
            PhotoSourceItem(
                imagePath = imagePath,
                onDelete = { onDeleteClick(imagePath) }
            )
        }
        // This tile always comes after every photo, which is why the grow scroll targets index
        // imagePaths.size.
        item {
            AddSourceButton(
                onClick = onAddClick
            )
        }
    }
}

@Composable
fun PhotoSourceItem(
    modifier: Modifier = Modifier,
    imagePath: String,
    onDelete: () -> Unit
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(12.dp)
    // Holds the hosted ImageView once the factory creates it. It starts null, so the first effect
    // run does nothing.
    var imageView by remember { mutableStateOf<ImageView?>(null) }

    // 加载图片
    LaunchedEffect(imageView, imagePath) {
        // The effect is keyed on both the view and the path. The factory's assignment of imageView
        // starts a new run that hands the view to the thumbnail helper, and a new path for the
        // same view runs it again.
        imageView?.let { view ->
            GauthThumbnailUtils.showImageThumbnail(
                localMediaPath = imagePath,
                context = context,
                imageViewWeakReference = WeakReference(view)
            )
        }
    }

    Box(
        modifier = modifier
            .size(78.dp, 78.dp)
    ) {
        // Clipping comes before the background, so both the tinted fill and the image are cut to
        // the 12dp rounded corners.
        AndroidView(
            factory = { ctx ->
                ImageView(ctx).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView = this
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(Color.Black.copy(alpha = 0.1f)),
            update = { view ->
                if (imageView != view) {
                    // This keeps the state on the view actually shown if a different instance
                    // arrives. The inequality check avoids a state write, and the recomposition it
                    // would cause, on every update.
                    imageView = view
                }
            }
        )
        // Drawn after the image so the outline lies over it, and before the delete button so the
        // outline does not cover the button.
        ButtonBorder()
        // 删除按钮
        IconButton(
            onClick = onDelete,
            modifier = Modifier
                .padding(4.dp)
                .align(Alignment.TopEnd)
                .background(
                    color = UIStandardColor.black.copy(alpha = 0.5f),
                    shape = CircleShape
                )
                .size(18.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "删除图片",
                modifier = Modifier.size(12.dp),
            )
        }
    }
}

@Composable
fun AddSourceButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)

    // Clip precedes both background and clickable, so the fill and the press ripple stay inside
    // the rounded shape.
    Box(
        modifier = modifier
            .size(78.dp, 78.dp)
            .clip(shape)
            .background(Color.Black.copy(alpha = 0.1f)) // 背景填充
            .clickable(onClick = onClick), // 点击效果
        contentAlignment = Alignment.Center
    ) {
        ButtonBorder()

        Icon(
            painter = painterResource(R.drawable.ui_standard_add_bold_outlined),
            contentDescription = "Add Image",
            modifier = Modifier.size(24.dp),
            tint = UIStandardColor.white.copy(alpha = 0.4f)
        )
    }
}

@Composable
fun ButtonBorder(){
    val shape = RoundedCornerShape(12.dp)
    // A 7% alpha black with the same 12dp radius as the tiles. Because it uses fillMaxSize, it
    // traces the outline of whichever 78dp box hosts it.
    val borderColor = colorResource(R.color.ui_standard_color_black)
        .copy(alpha = 0.07f)
    val borderWidth = 1.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(
                width = borderWidth,
                color = borderColor,
                shape = shape
            )
    )
}

@Preview
@Composable
private fun ImageSourceRowPreview2() {
    ConvertPanelPhotoSource(
        imagePaths = listOf(
            "https://example.com/image1.jpg",
            "https://example.com/image2.jpg",
            "https://example.com/image3.jpg"
        ),
        onAddClick = {},
        onDeleteClick = {}
    )
}
